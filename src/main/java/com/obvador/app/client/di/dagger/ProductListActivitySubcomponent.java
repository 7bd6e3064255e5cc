/*
 * Dagger subcomponent that injects a ProductListActivity, adding ProductListModule,
 * PresentationModule and FavouriteViewModule to the bindings from its parent component.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.favouriteview.FavouriteViewModule;
import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.view.product.plp.ProductListActivity;
import com.obvador.app.platform.dagger.module.presentation.ProductListModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ProductListModule.class, PresentationModule.class, FavouriteViewModule.class})
public interface ProductListActivitySubcomponent extends AndroidInjector<ProductListActivity> {

    // Its create call binds the given activity and returns the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductListActivity> {
    }
}
