package com.obvador.app.platform.data.network.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.api.account.models.NetworkLoginRequest;
import com.obvador.app.platform.domain.account.models.LoginRequest;

/**
 * Mapper for {@link LoginRequest} objects.
 */
public interface LoginRequestMapper {

    /**
     * Maps a given {@link LoginRequest} instance to a {@link NetworkLoginRequest}.
     *
     * @param loginRequest login request instance supplied.
     * @return {@link NetworkLoginRequest} models.
     */
    @NonNull
    NetworkLoginRequest toNetworkLoginRequest(@NonNull LoginRequest loginRequest);
}
