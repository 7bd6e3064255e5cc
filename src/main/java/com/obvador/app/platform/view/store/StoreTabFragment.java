package com.obvador.app.platform.view.store;

import android.location.Location;

import com.obvador.app.platform.domain.models.Store;

import java.util.List;

/**
 * A tab of the store finder: it shows the stores it is given, with the user's location when known.
 */
public interface StoreTabFragment {

    void showStores(List<Store> stores, Location location);
}
