/*
 * Dagger subcomponent that injects a WishListActivity from WishListActivityModule,
 * PresentationModule and the same-package FragmentBindingModule, plus inherited bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.presentation.wishlist.view.WishListActivity;
import com.obvador.app.platform.dagger.module.presentation.wishlist.WishListActivityModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {WishListActivityModule.class, PresentationModule.class, FragmentBindingModule.class})
public interface WishListActivitySubcomponent extends AndroidInjector<WishListActivity> {

    // Its create call binds the given activity and returns the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WishListActivity> {
    }
}
