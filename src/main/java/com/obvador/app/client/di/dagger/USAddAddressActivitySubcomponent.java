/*
 * Dagger subcomponent that injects a USAddAddressActivity; it lists no modules, so only its
 * parent's bindings apply.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.presentation.addressBook.view.USAddAddressActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface USAddAddressActivitySubcomponent extends AndroidInjector<USAddAddressActivity> {

    /**
     * Binds the activity instance on create.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<USAddAddressActivity> {
    }
}
