/*
 * Builds a StoreListAdapter for a list of stores. It hands each new adapter the view factory and
 * store dispatcher that it received once through constructor injection, so every adapter it
 * creates shares those two objects.
 */
package com.obvador.app.platform.view.store;

import com.obvador.app.platform.domain.models.Store;
import com.obvador.app.platform.presentation.store.StoreDispatcher;
import com.obvador.app.platform.view.factory.StoreViewFactory;

import java.util.List;

import javax.inject.Inject;

public class StoreAdapterFactory implements StoreListAdapterFactory {

    private final StoreViewFactory viewFactory;
    private final StoreDispatcher presenter;

    @Inject
    public StoreAdapterFactory(final StoreViewFactory viewFactory, final StoreDispatcher presenter) {
        this.viewFactory = viewFactory;
        this.presenter = presenter;
    }

    @Override
    public StoreListAdapter createAdapter(final List<Store> stores) {
        return new StoreListAdapter(stores, viewFactory, presenter);
    }
}
