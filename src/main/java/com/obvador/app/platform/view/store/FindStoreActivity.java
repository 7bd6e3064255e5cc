/*
 * An activity that loads every store, shows them in tabs through FindStorePagerAdapter, and acts
 * on the store the user picks. The intent's boolean extra is copied into the static findStoreMode.
 * That field sets the title and decides whether a pick opens store details or saves the store as
 * favourite and finishes. Location updates recompute each store's distance from lastLocation and
 * reset the pager adapter. The activity also serves fragment injection through the Dagger
 * dispatcher, and subscriptions go into the inherited disposables.
 */
package com.obvador.app.platform.view.store;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvador.app.platform.LayoutIds;
import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.ViewIds;
import com.obvador.app.platform.domain.interactor.store.GetAllStoresInteractor;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.models.Store;
import com.obvador.app.platform.domain.repository.StoreRepository;
import com.obvador.app.platform.navigation.AppNavigator;
import com.obvador.app.platform.presentation.store.StoreSource;
import com.obvador.app.platform.util.DistanceFormatter;
import com.obvador.app.platform.view.base.BaseLocationActivity;
import com.obvador.platform.core.ui.ActivityExtensionsKt;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import org.koin.java.KoinJavaComponent;

import javax.inject.Inject;

public class FindStoreActivity extends BaseLocationActivity implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    AppNavigator navigator;

    @Inject
    StoreSource storeSource;

    private ProgressBar progressBar;

    private ViewPager viewPager;

    private TabLayout tabLayout;

    private java.util.List<Store> stores;

    private FindStorePagerAdapter pagerAdapter;

    private GetAllStoresInteractor storeInteractor;

    private StoreRepository storeRepository;

    /**
     * This field is static, so it is shared by all instances and read by CityFindStoreTabFragment.
     * The most recently started activity's value wins.
     */
    protected static boolean findStoreMode;

    public FindStoreActivity() {
        this.storeInteractor = (GetAllStoresInteractor) KoinJavaComponent.get(GetAllStoresInteractor.class);
        this.storeRepository = (StoreRepository) KoinJavaComponent.get(StoreRepository.class);
    }

    public static Intent newIntent(Context context, boolean findStoreOrSetFav) {
        Intent intent = new Intent(context, FindStoreActivity.class);
        // readIntentAndStart reads this key back, defaulting to false when the key is missing.
        intent.putExtra("findStoreOrSetFav", findStoreOrSetFav);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.FIND_STORE);

        // bindViews must run before readIntentAndStart, because loadStores uses progressBar.
        bindViews();
        showLocationSettingsDialog();
        readIntentAndStart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        hideMenuItem(menu, ViewIds.MENU_ITEM_FIND);
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request code 1 with RESULT_OK closes this screen with the modal dismissal. Other
            // codes and results are ignored.
            case 1:
                if (resultCode == RESULT_OK) {
                    ActivityExtensionsKt.dismissModalTransition(this);
                    finish();
                }
                break;
        }
    }

    @Override
    public DispatchingAndroidInjector<Object> androidInjector() {
        // Fragments that call AndroidSupportInjection, such as the store tabs, are injected by
        // this dispatcher.
        return androidInjector;
    }

    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        // super runs first, and then distances are recomputed from lastLocation.
        refreshDistances();
    }

    public void refreshDistances() {
        // Before the first successful load there are no stores to update.
        if (stores == null) {
            return;
        }

        // With no location every distance is cleared to null, and the pager is left as it is.
        if (lastLocation == null) {
            for (Store store : stores) {
                store.setDistance(null);
            }
        }
        else {
            for (Store store : stores) {
                // A temporary Location carries the store's coordinates so that distanceTo can
                // measure metres to lastLocation.
                Location storeLocation = new Location("");
                storeLocation.setLatitude(store.getLatitude());
                storeLocation.setLongitude(store.getLongitude());

                double distance = DistanceFormatter.fromMeters(storeLocation.distanceTo(lastLocation));
                store.setDistance(distance);
            }

            // pagerAdapter is null until showStoresPager first runs. Setting the same adapter
            // again makes the pager rebuild its pages with the new location.
            if (pagerAdapter != null) {
                pagerAdapter.setLocation(lastLocation);
                viewPager.setAdapter(pagerAdapter);
            }

        }
    }

    private void onStoresResult(Result<java.util.List<Store>> result) {
        // On failure the previous list stays. After a failed first load it stays null, yet the
        // pager is still built.
        if (result.isSuccess()) {
            stores = result.getValue();
        }

        refreshDistances();
        showStoresPager();
    }

    private void hideProgress() throws Exception {
        progressBar.setVisibility(View.GONE);
    }

    private void loadStores() {
        progressBar.setVisibility(View.VISIBLE);

        // doOnTerminate hides the progress bar on both completion and error.
        disposables.add(storeInteractor.getAllStores()
                                       .doOnTerminate(this::hideProgress)
                                       .subscribe(this::onStoresResult));
    }

    private void setupTitle() {
        setActionBarTitle(getString(findStoreMode ? StringIds.FIND_STORE_TITLE : StringIds.SET_FAVOURITE_TITLE));
        setActionBarTitleRes(0);
    }

    private void readIntentAndStart() {
        // A missing extra means false, which gives the set-favourite title and behaviour.
        findStoreMode = getIntent().getBooleanExtra("findStoreOrSetFav", false);
        setupTitle();
        // The choice subscription starts before the stores load, so no pick can arrive without a
        // handler.
        observeStoreChoice();
        loadStores();
    }

    private void showStoresPager() {
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setupWithViewPager(viewPager);

        pagerAdapter = new FindStorePagerAdapter(this, getSupportFragmentManager(), stores, lastLocation);

        // Up to three pages on each side stay alive, so the tabs keep their fragments while the
        // user swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);

        progressBar.setVisibility(View.GONE);
    }

    private void onStoreChosen(Store store) {
        if (findStoreMode) {
            navigator.openStoreDetails(store.getId());
        }
        else {
            // The save is subscribed with no handlers, and the screen finishes without waiting for
            // it.
            disposables.add(storeRepository.setFavourite(store.getId()).subscribe());
            finish();
        }
    }

    private void observeStoreChoice() {
        disposables.add(storeSource.getStoreObservable().subscribe(this::onStoreChosen));
    }

    private void bindViews() {
        progressBar = findViewById(ViewIds.FIND_STORE_PROGRESS_BAR);
        tabLayout = findViewById(ViewIds.TAB_LAYOUT);
        viewPager = findViewById(ViewIds.VIEW_PAGER);
    }

}
