/*
 * Declares the injector for PoqWishlistFragment and the factory that creates it from a fragment
 * instance, with WishListModule installed for its bindings.
 */
package com.obvador.app.platform.dagger.module.presentation.wishlist;

import com.obvador.app.platform.view.wishlist.PoqWishlistFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {WishListModule.class})
public interface PoqWishlistFragmentSubcomponent extends AndroidInjector<PoqWishlistFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<PoqWishlistFragment> { }
}
