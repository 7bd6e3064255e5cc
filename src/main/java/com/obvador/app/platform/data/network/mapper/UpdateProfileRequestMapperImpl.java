/*
 * Translates a domain UpdateProfileRequest into a NetworkUpdateProfileRequest by copying eight
 * fields one to one: first and last name, email, phone, promotion, express checkout, employee id
 * and store id. It has no state, and no value is checked or changed on the way.
 */
package com.obvador.app.platform.data.network.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.api.account.models.NetworkUpdateProfileRequest;
import com.obvador.app.platform.domain.account.models.UpdateProfileRequest;

import javax.inject.Inject;

/**
 * Default implementation for {@link UpdateProfileRequestMapper}.
 */
public class UpdateProfileRequestMapperImpl implements UpdateProfileRequestMapper {

    /**
     * Creates a {@link UpdateProfileRequestMapperImpl} instance.
     */
    @Inject
    public UpdateProfileRequestMapperImpl() {

    }

    @Override
    public @NonNull NetworkUpdateProfileRequest toNetworkProfileUpdate(@NonNull UpdateProfileRequest updateRequest) {

        // A new object is built on each call; any field this method does not set stays as the
        // NetworkUpdateProfileRequest constructor leaves it.
        NetworkUpdateProfileRequest networkUpdateProfileRequest = new NetworkUpdateProfileRequest();
        networkUpdateProfileRequest.setFirstName(updateRequest.getFirstName());
        networkUpdateProfileRequest.setLastName(updateRequest.getLastName());
        networkUpdateProfileRequest.setEmail(updateRequest.getEmail());
        networkUpdateProfileRequest.setPhone(updateRequest.getPhone());
        networkUpdateProfileRequest.setPromotion(updateRequest.getPromotion());
        networkUpdateProfileRequest.setExpressCheckout(updateRequest.getExpressCheckout());
        networkUpdateProfileRequest.setEmployeeId(updateRequest.getEmployeeId());
        networkUpdateProfileRequest.setStoreId(updateRequest.getStoreId());

        // The caller gets the filled object, and the mapper keeps no reference to it.
        return networkUpdateProfileRequest;
    }
}
