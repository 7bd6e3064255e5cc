/*
 * Dagger subcomponent that injects a USEditAddressActivity, adding AddressBookUsEditModule and
 * PresentationModule to the bindings from its parent component.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.presentation.addressBook.view.USEditAddressActivity;
import com.obvador.app.platform.dagger.module.presentation.AddressBookUsEditModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {AddressBookUsEditModule.class, PresentationModule.class})
public interface USEditAddressActivitySubcomponent extends AndroidInjector<USEditAddressActivity> {

    // Its create call binds the given activity and returns the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<USEditAddressActivity> {
    }
}
