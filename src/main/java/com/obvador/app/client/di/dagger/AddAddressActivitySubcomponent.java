package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.presentation.addressBook.view.AddAddressActivity;

import dagger.android.AndroidInjector;

/**
 * Injects an AddAddressActivity's members; the Factory creates one per instance.
 */
public interface AddAddressActivitySubcomponent extends AndroidInjector<AddAddressActivity> {

    interface Factory extends AndroidInjector.Factory<AddAddressActivity> {
    }
}
