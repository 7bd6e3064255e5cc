/*
 * Dagger subcomponent that injects an EditAccountActivity; it lists no modules, so it uses only
 * its parent's bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.account.update.EditAccountActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface EditAccountActivitySubcomponent extends AndroidInjector<EditAccountActivity> {

    /**
     * Binds the activity instance on create.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditAccountActivity> {
    }
}
