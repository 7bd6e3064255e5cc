/*
 * Dagger subcomponent that injects a StaticFilterActivity, adding StaticFilterModule,
 * PresentationModule and PriceFilterModule to the bindings from its parent.
 */
package com.obvador.app.client.di.dagger;
import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.view.product.filtersStatic.StaticFilterActivity;
import com.obvador.app.platform.dagger.module.presentation.StaticFilterModule;
import com.obvador.app.platform.dagger.module.presentation.PriceFilterModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {StaticFilterModule.class, PresentationModule.class, PriceFilterModule.class})
public interface StaticFilterActivitySubcomponent extends AndroidInjector<StaticFilterActivity> {

    // Its create call binds the given activity and returns the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StaticFilterActivity> {
    }
}
