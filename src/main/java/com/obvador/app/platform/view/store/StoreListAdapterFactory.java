package com.obvador.app.platform.view.store;

import com.obvador.app.platform.domain.models.Store;

import java.util.List;

/**
 * Makes the adapter of the stores listed by city.
 */
public interface StoreListAdapterFactory {

    StoreListAdapter createAdapter(List<Store> stores);

    default StoreListAdapter create(List<Store> stores) {
        return createAdapter(stores);
    }
}
