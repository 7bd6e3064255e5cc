package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.presentation.addressBook.view.EditAddressActivity;

import dagger.android.AndroidInjector;

/**
 * Injects an EditAddressActivity's members; the Factory creates one per instance.
 */
public interface EditAddressActivitySubcomponent extends AndroidInjector<EditAddressActivity> {

    interface Factory extends AndroidInjector.Factory<EditAddressActivity> {
    }
}
