package com.obvador.app.platform.data.network.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.api.account.models.NetworkUpdateProfileRequest;
import com.obvador.app.platform.domain.account.models.UpdateProfileRequest;

/**
 * Mapper for {@link UpdateProfileRequest} objects.
 */
public interface UpdateProfileRequestMapper {

    /**
     * Encodes a {@link UpdateProfileRequest} model into {@link NetworkUpdateProfileRequest}.
     * @param updateRequest profile instance to be used.
     * @return a network instance used to update the profile data.
     */
    @NonNull NetworkUpdateProfileRequest toNetworkProfileUpdate(@NonNull UpdateProfileRequest updateRequest);
}
