/*
 * Builds NetworkProfile instances for callers of NetworkProfileFactory; it holds no state, so one
 * injected instance can serve any number of calls.
 */
package com.obvador.app.platform.data.network.concretefactory;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.api.account.models.NetworkProfile;
import com.obvador.app.platform.data.network.factory.NetworkProfileFactory;

import javax.inject.Inject;

/**
 * Default implementation for {@link NetworkProfileFactory}.
 */
public class NetworkProfileFactoryImpl implements NetworkProfileFactory {

    /**
     * Creates a {@link NetworkProfileFactoryImpl} instance.
     */
    @Inject
    public NetworkProfileFactoryImpl() {

    }

    /**
     * Each call returns a distinct, default-constructed object, never a shared one.
     */
    @Override
    public @NonNull NetworkProfile createProfile() {
        return new NetworkProfile();
    }
}
