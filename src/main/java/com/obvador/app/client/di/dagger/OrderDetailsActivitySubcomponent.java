package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.presentation.order.detail.view.OrderDetailsActivity;

import dagger.android.AndroidInjector;

/**
 * Injects an OrderDetailsActivity's members; the Factory creates one per instance.
 */
public interface OrderDetailsActivitySubcomponent extends AndroidInjector<OrderDetailsActivity> {

    interface Factory extends AndroidInjector.Factory<OrderDetailsActivity> {
    }
}
