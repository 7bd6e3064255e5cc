package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.presentation.addressBook.view.USEditAddressActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a USEditAddressActivity's members; the Factory creates one per instance.
 */
public interface USEditAddressActivitySubcomponent extends AndroidInjector<USEditAddressActivity> {

    interface Factory extends AndroidInjector.Factory<USEditAddressActivity> {
    }
}
