/*
 * Dagger subcomponent that injects an EditAddressActivity from its four listed modules, including
 * the two validator modules, on top of the bindings inherited from its parent component.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.presentation.addressBook.view.EditAddressActivity;
import com.obvador.app.platform.dagger.module.presentation.EditAddressModule;

import com.obvador.app.platform.dagger.module.presentation.AddressBookGbValidatorModule;
import com.obvador.app.platform.dagger.module.presentation.UserInfoValidationModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {EditAddressModule.class, AddressBookGbValidatorModule.class, UserInfoValidationModule.class, PresentationModule.class})
public interface EditAddressActivitySubcomponent extends AndroidInjector<EditAddressActivity> {

    // Dagger generates this factory; create binds the activity instance and returns the
    // subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditAddressActivity> {
    }
}
