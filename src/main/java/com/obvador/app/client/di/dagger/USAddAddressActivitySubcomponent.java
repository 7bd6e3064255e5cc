package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.presentation.addressBook.view.USAddAddressActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a USAddAddressActivity's members; the Factory creates one per instance.
 */
public interface USAddAddressActivitySubcomponent extends AndroidInjector<USAddAddressActivity> {

    interface Factory extends AndroidInjector.Factory<USAddAddressActivity> {
    }
}
