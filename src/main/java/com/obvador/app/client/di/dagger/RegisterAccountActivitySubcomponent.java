/*
 * Dagger subcomponent that injects a RegisterAccountActivity; it lists no modules, so only its
 * parent's bindings apply.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.account.register.RegisterAccountActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RegisterAccountActivitySubcomponent extends AndroidInjector<RegisterAccountActivity> {

    /**
     * Binds the activity instance on create.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterAccountActivity> {
    }
}
