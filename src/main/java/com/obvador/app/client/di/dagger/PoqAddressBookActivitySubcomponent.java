/*
 * Dagger subcomponent that injects the address-book activity in its type parameter, adding
 * AddressBookModule and PresentationModule to its parent's bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.presentation.addressBook.view.PoqAddressBookActivity;
import com.obvador.app.platform.dagger.module.presentation.AddressBookModule;
import com.obvador.app.platform.dagger.module.presentation.PresentationModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {AddressBookModule.class, PresentationModule.class})
public interface PoqAddressBookActivitySubcomponent extends AndroidInjector<PoqAddressBookActivity> {

    // Its create call binds the given activity and returns the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PoqAddressBookActivity> {
    }
}
