/*
 * Copies the username and password of a domain LoginRequest into a freshly created
 * NetworkLoginRequest; no other setters are called and the mapper keeps no state.
 */
package com.obvador.app.platform.data.network.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.api.account.models.NetworkLoginRequest;
import com.obvador.app.platform.domain.account.models.LoginRequest;

import javax.inject.Inject;

/**
 * Default implementation for {@link LoginRequestMapper}.
 */
public class LoginRequestMapperImpl implements LoginRequestMapper {

    /**
     * Creates a {@link LoginRequestMapper} instance.
     */
    @Inject
    public LoginRequestMapperImpl() {

        // Nothing to be done here.
    }

    @NonNull
    @Override
    public NetworkLoginRequest toNetworkLoginRequest(@NonNull final LoginRequest loginRequest) {
        // A new request object is built on each call, so a caller can change it without affecting
        // later mappings.
        NetworkLoginRequest request = new NetworkLoginRequest();
        request.setUsername(loginRequest.getUsername());
        request.setPassword(loginRequest.getPassword());
        return request;
    }
}
