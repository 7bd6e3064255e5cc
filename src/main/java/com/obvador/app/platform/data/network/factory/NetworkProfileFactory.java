package com.obvador.app.platform.data.network.factory;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.api.account.models.NetworkProfile;

/**
 * A factory for {@link NetworkProfile} elements.
 */
public interface NetworkProfileFactory {

    /**
     * Produces a new {@link NetworkProfile} instance.
     * @return a new {@link NetworkProfile} instance.
     */
    @NonNull NetworkProfile createProfile();
}
