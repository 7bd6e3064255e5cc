/*
 * Lists nearby stores in a RecyclerView and offers an optional search bar that opens search by
 * postal code. A list given to showStores is kept in pendingStores and drawn right away only while
 * the views exist; otherwise onCreateView draws it after inflation. loadStores then sets up the
 * search bar, draws the pending list and starts the GPS permission request. That request drives a
 * progress bar, which is shown while GPS runs but only if no list has been drawn yet.
 */
package com.obvador.app.platform.view.store;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obvador.app.platform.AppConfig;
import com.obvador.app.platform.LayoutIds;
import com.obvador.app.platform.ViewIds;
import com.obvador.app.platform.domain.interactor.permissions.LocationPermissionQuery;
import com.obvador.app.platform.domain.models.Store;
import com.obvador.app.platform.presentation.store.StoreDispatcher;
import com.obvador.app.platform.util.ListUtils;
import com.obvador.app.platform.util.LocationUtils;

import org.koin.java.KoinJavaComponent;

import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class NearbyFindStoreTabFragment extends Fragment implements StoreTabFragment {

    /**
     * Set in onCreateView; bindViews and setupSearchClick look up children in it, so they only
     * work after inflation.
     */
    protected View rootView;

    /**
     * Set to null in onDestroyView; showStores uses this null check to tell whether the views
     * currently exist.
     */
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    @Inject
    StoreDispatcher storePresenter;

    @Inject
    LocationPermissionQuery permissionInteractor;

    /**
     * Holds the latest stores received, shown again from onCreateView. If none were received it stays null, and
     * displayStores then shows nothing.
     */
    private List<Store> pendingStores;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until a non-empty list has been drawn; onGpsStarted uses this to show the progress bar
     * only when nothing is listed yet.
     */
    private StoreAdapter adapter;
    private AppBarLayout appBar;
    private StoreViewHolderFactory locator = KoinJavaComponent.get(StoreViewHolderFactory.class);

    private void bindViews() {
        appBar = rootView.findViewById(ViewIds.NEARBY_APP_BAR);
        recyclerView = rootView.findViewById(ViewIds.NEARBY_RECYCLER_VIEW);
        progressBar = rootView.findViewById(ViewIds.NEARBY_PROGRESS_BAR);
        // Hidden at first; only onGpsStarted makes it visible.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The returned subscription goes into disposables, so onDestroyView stops the GPS callbacks
     * along with the views they touch.
     */
    private void subscribeLocation() {
        Disposable disposable = LocationUtils.requestGpsPermission(permissionInteractor, getContext(), new LocationUtils.GpsStatusCallback() {
            @Override
            public void onGpsStarted() {
                if (adapter == null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onGpsStopped() {
                progressBar.setVisibility(View.GONE);
            }
        });

        disposables.add(disposable);
    }

    private void setupSearchClick() {
        View searchBar = rootView.findViewById(ViewIds.NEARBY_SEARCH_BAR);

        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConfig.getNavigator(getActivity()).openSearchByZipCode(FindStoreActivity.findStoreMode);
            }
        });
    }

    /**
     * The progress bar is hidden even for a null or empty list. That case returns early and keeps
     * any earlier adapter. Each non-empty list gets a new adapter, built with the false flag,
     * whereas SearchByZipCodeActivity passes true.
     */
    private void displayStores(List<Store> stores) {
        progressBar.setVisibility(View.GONE);

        if (ListUtils.isEmpty(stores)) {
            return;
        }

        adapter = new StoreAdapter(getActivity(), stores, false, storePresenter,locator);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layout = new LinearLayoutManager(recyclerView.getContext());
        layout.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layout);
    }

    private void setupSearchBar() {
        // When the cloud setting is off, the whole app bar is hidden and no click listener is
        // bound.
        if (!AppConfig.getCloudSettings().isShowSearchBarInFindStore()) {
            appBar.setVisibility(View.GONE);
            return;
        }

        setupSearchClick();
    }

    /**
     * displayStores runs before subscribeLocation, so when pending stores exist the adapter is
     * already set and onGpsStarted will not show the progress bar.
     */
    private void loadStores() {
        setupSearchBar();
        displayStores(pendingStores);
        subscribeLocation();
    }

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach so the injected fields are ready by
        // onCreateView.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(LayoutIds.FRAGMENT_NEARBY_FIND_STORE_TAB, container, false);

        bindViews();
        loadStores();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        // Once this is null, showStores only records the list until the next onCreateView draws
        // it.
        recyclerView = null;
        super.onDestroyView();
    }

    @Override
    public void showStores(List<Store> stores, Location currentLocation) {
        // The stores are kept so that onCreateView can show them when the views are created
        pendingStores = stores;
        if (recyclerView != null) {
            displayStores(stores);
        }
    }
}
