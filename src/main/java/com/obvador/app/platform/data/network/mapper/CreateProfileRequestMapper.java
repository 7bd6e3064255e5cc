package com.obvador.app.platform.data.network.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.api.account.models.NetworkCreateProfileRequest;
import com.obvador.app.platform.domain.account.models.CreateProfileRequest;

/**
 * Mapper for {@link CreateProfileRequest} objects.
 */
public interface CreateProfileRequestMapper {

    /**
     * Encodes the domain instance to a network instance.
     * @param request domain instance.
     * @return a network instance.
     */
    @NonNull NetworkCreateProfileRequest toNetworkRequest(@NonNull CreateProfileRequest request);
}
