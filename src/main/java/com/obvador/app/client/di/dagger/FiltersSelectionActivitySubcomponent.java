/*
 * Dagger subcomponent that injects a FiltersSelectionActivity; with no modules of its own, it
 * relies on its parent's bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.product.filters.FiltersSelectionActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FiltersSelectionActivitySubcomponent extends AndroidInjector<FiltersSelectionActivity> {

    /**
     * Binds the activity instance on create.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FiltersSelectionActivity> {
    }
}
