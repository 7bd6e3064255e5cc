package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.product.plp.ProductListActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a ProductListActivity's members; the Factory creates one per instance.
 */
public interface ProductListActivitySubcomponent extends AndroidInjector<ProductListActivity> {

    interface Factory extends AndroidInjector.Factory<ProductListActivity> {
    }
}
