/*
 * Dagger subcomponent that injects a StoreDetailsActivity; with no modules of its own, it relies
 * on its parent's bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.store.StoreDetailsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StoreDetailsActivitySubcomponent extends AndroidInjector<StoreDetailsActivity> {

    /**
     * Binds the activity instance on create.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreDetailsActivity> {
    }
}
