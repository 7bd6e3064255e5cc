package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.presentation.addressBook.view.AddAddressActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects an AddAddressActivity's members; the Factory creates one per instance.
 */
@Subcomponent
public interface AddAddressActivitySubcomponent extends AndroidInjector<AddAddressActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddAddressActivity> {
    }
}
