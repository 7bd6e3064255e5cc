package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.presentation.order.history.view.OrderHistoryActivity;

import dagger.android.AndroidInjector;

/**
 * Injects an OrderHistoryActivity's members; the Factory creates one per instance.
 */
public interface OrderHistoryActivitySubcomponent extends AndroidInjector<OrderHistoryActivity> {

    interface Factory extends AndroidInjector.Factory<OrderHistoryActivity> {
    }
}
