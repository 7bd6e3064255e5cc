package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.presentation.wishlist.view.WishListActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a WishListActivity's members; the Factory creates one per instance.
 */
public interface WishListActivitySubcomponent extends AndroidInjector<WishListActivity> {

    interface Factory extends AndroidInjector.Factory<WishListActivity> {
    }
}
