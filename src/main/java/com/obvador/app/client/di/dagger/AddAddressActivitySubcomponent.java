/*
 * Dagger subcomponent that injects the members of an AddAddressActivity, using bindings from its
 * four listed modules on top of those inherited from its parent component.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.AddAddressModule;
import com.obvador.app.platform.dagger.module.presentation.AddressBookGbValidatorModule;
import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.dagger.module.presentation.UserInfoValidationModule;
import com.obvador.app.platform.presentation.addressBook.view.AddAddressActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {AddAddressModule.class, AddressBookGbValidatorModule.class, UserInfoValidationModule.class, PresentationModule.class})
public interface AddAddressActivitySubcomponent extends AndroidInjector<AddAddressActivity> {

    // Dagger generates this factory; its create call binds the activity instance and returns the
    // subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddAddressActivity> {
    }
}
