/*
 * A tab fragment that shows a store list in a PinnedSectionListView, with a search bar that cloud
 * settings can hide. The host may deliver stores through showStores(list, location) at any time.
 * The list is kept in pendingStores, and onCreateView replays it once the views are bound. Each
 * time the list reaches the view, the injected factory builds a new adapter for it.
 */
package com.obvador.app.platform.view.store;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

import de.halfbit.pinnedsection.PinnedSectionListView;

import com.obvador.app.platform.AppConfig;
import com.obvador.app.platform.LayoutIds;
import com.obvador.app.platform.ViewIds;
import com.obvador.app.platform.domain.models.Store;

import javax.inject.Inject;

public class CityFindStoreTabFragment extends Fragment implements StoreTabFragment {

    @Inject
    StoreListAdapterFactory presenter;

    private View rootView;

    private View searchBarView;

    private PinnedSectionListView listView;

    private java.util.List<Store> pendingStores;

    @Override
    public void onAttach(Context context) {
        // Injection runs first so presenter is set before any view or list exists.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.CITY_FIND_STORE_TAB, container, false);
        // bindViews must come first because setupSearchBar and showStores use the views it finds.
        // If nothing was delivered yet, pendingStores is null and showStores does nothing.
        bindViews();
        setupSearchBar();
        showStores(pendingStores);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listView = null;
    }

    /**
     * The location argument is ignored here. The list is always stored, so a recreated view shows
     * it; while listView is null, as before onCreateView or after onDestroyView, it is only stored.
     */
    @Override
    public void showStores(java.util.List<Store> list, Location location) {
        pendingStores = list;
        if (listView != null) {
            showStores(list);
        }
    }

    private void bindViews() {
        searchBarView = rootView.findViewById(ViewIds.SEARCH_BAR);
        listView = rootView.findViewById(ViewIds.LIST_VIEW);
    }

    private void showStores(java.util.List<Store> stores) {
        // A null list leaves whatever the list view already shows.
        if (stores == null) {
            return;
        }

        // Each call replaces the whole adapter rather than updating the existing one.
        final StoreListAdapter listAdapter = presenter.create(stores);
        listView.setAdapter(listAdapter);
        listView.setDivider(null);
        listView.setShadowVisible(false);
        listView.setFastScrollEnabled(true);
        listView.setFastScrollAlwaysVisible(true);
        listView.setNestedScrollingEnabled(true);
    }

    private void setupSearchButton(View tabView) {
        final View searchButton = tabView.findViewById(ViewIds.SEARCH_BUTTON);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // findStoreMode is read from the static field at click time, so it holds the value
                // set by the most recent FindStoreActivity.
                AppConfig.getNavigator(getActivity()).openSearchByZipCode(FindStoreActivity.findStoreMode);
            }
        });
    }

    private void setupSearchBar() {
        // When the setting is off the bar is hidden and the search button never gets a listener.
        if (!AppConfig.getCloudSettings().isShowSearchBarInFindStore()) {
            searchBarView.setVisibility(View.GONE);
        }
        else {
            setupSearchButton(rootView);
        }
    }
}
