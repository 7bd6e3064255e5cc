/*
 * Dagger subcomponent that injects a FiltersActivity from FiltersModule, PresentationModule and
 * PriceFilterModule, plus the bindings it inherits from its parent component.
 */
package com.obvador.app.client.di.dagger;
import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.view.product.filters.FiltersActivity;
import com.obvador.app.platform.dagger.module.presentation.FiltersModule;
import com.obvador.app.platform.dagger.module.presentation.PriceFilterModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {FiltersModule.class, PresentationModule.class, PriceFilterModule.class})
public interface FiltersActivitySubcomponent extends AndroidInjector<FiltersActivity> {

    // Its create call binds the given activity into the graph.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FiltersActivity> {
    }
}
