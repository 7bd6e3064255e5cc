/*
 * An activity that shows the favourite store on a fixed map, with its name, today's date and
 * today's opening times, or a find layout when no favourite loads. Each onResume hides both
 * layouts, reads the favourite id from StoreRepository and, if one exists, loads the store through
 * GetStoreByIdInteractor while the progress bar shows. A loaded store is kept in the store field
 * and triggers getMapAsync, whose onMapReady fills in the details and configures the map. Any
 * failure on the way shows the find layout instead. Subscriptions go into the inherited
 * disposables, and the buttons navigate through AppNavigator.
 */
package com.obvador.app.platform.view.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvador.app.platform.LayoutIds;
import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.ViewIds;
import com.obvador.app.platform.domain.interactor.permissions.RequestLocationPermission;
import com.obvador.app.platform.domain.interactor.store.GetStoreByIdInteractor;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.models.Store;
import com.obvador.app.platform.domain.models.StoreOpenTimes;
import com.obvador.app.platform.domain.permission.models.Permission;
import com.obvador.app.platform.domain.repository.StoreRepository;
import com.obvador.app.platform.navigation.AppNavigator;
import com.obvador.app.platform.presentation.system.DialogDisplay;
import com.obvador.app.platform.util.DrawableUtils;
import com.obvador.app.platform.view.base.BaseActivity;

import org.koin.java.KoinJavaComponent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class FavouriteStoreActivity extends BaseActivity implements OnMapReadyCallback {

    @Inject
    AppNavigator navigator;

    @Inject
    DialogDisplay systemPresenter;

    @Inject
    RequestLocationPermission permissionsInteractor;

    private StoreRepository storeRepository;

    private GetStoreByIdInteractor getStoreByIdInteractor;

    private Store store;

    private FloatingActionButton setFavouriteButton;

    private FloatingActionButton findStoreButton;

    private LinearLayout findLayout;

    private RelativeLayout favouriteLayout;

    private MapFragment mapFragment;

    private ProgressBar progressBar;

    private View directionsButton;

    private Button removeButton;

    private TextView storeNameView;

    private TextView dateView;

    private TextView openingHoursTimeView;

    private TextView openingHoursDayView;

    public FavouriteStoreActivity() {
        // These two are taken from Koin when the object is constructed, so they exist before
        // onCreate. The @Inject fields are filled separately.
        this.storeRepository = (StoreRepository) KoinJavaComponent.get(StoreRepository.class);
        this.getStoreByIdInteractor = (GetStoreByIdInteractor) KoinJavaComponent.get(GetStoreByIdInteractor.class);
    }

    /**
     * No extras are needed, because the favourite is read from the repository on each resume.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, FavouriteStoreActivity.class);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.FAVOURITE_STORE);

        // Views must be bound before setupButtons attaches listeners to them.
        bindViews();
        setupButtons();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        // Runs after super has built the menu, so the favourite item can be found and hidden on
        // this screen.
        hideMenuItem(menu, ViewIds.MENU_ITEM_FAVOURITE);
        return result;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // store is set by this point, because getMapAsync is only called after a successful load.
        showFavouriteLayout();
        showStoreDetails();
        setupMap(googleMap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both layouts and their buttons are hidden on every resume, so the previous result is not
        // left showing while the favourite id is fetched again.
        hideLoading();
        disposables.add(storeRepository.getFavouriteStoreId().subscribe(this::onFavouriteLoaded));
    }

    private void onFavouriteLoaded(Result<Integer> favouriteId) {
        // Both success and a non-null id are required. For example, a successful result carrying
        // null still shows the find layout.
        if (favouriteId.isSuccess() && favouriteId.getValue() != null) {
            progressBar.setVisibility(View.VISIBLE);
            loadStore(favouriteId.getValue());
        }
        else {
            progressBar.setVisibility(View.GONE);
            showFindLayout();
        }
    }

    private void hideLoading() {
        DrawableUtils.setViewsVisibility(View.GONE, favouriteLayout, findLayout, findStoreButton, setFavouriteButton);
    }

    /**
     * The signature fits the RxJava Action expected by doOnTerminate.
     */
    private void hideProgress() throws Exception {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    private void loadStore(int storeId) {
        // doOnTerminate hides the progress bar whether the load completes or errors.
        disposables.add(getStoreByIdInteractor.getStoreById(storeId)
                                              .doOnTerminate(this::hideProgress)
                                              .subscribe(this::onStoreLoaded));
    }

    private void onStoreLoaded(Result<Store> store) {
        if (store.isSuccess()) {
            this.store = store.getValue();

            // onMapReady is called back on this activity once the map is available.
            mapFragment.getMapAsync(this);
        }
        else {
            showFindLayout();
        }
    }

    private void observePermission(GoogleMap googleMap) {
        // Each emission of the permission stream is handled against the same map instance.
        final io.reactivex.disposables.Disposable disposable = permissionsInteractor.requestPermission(this)
                                                                           .subscribe(permission -> onPermissionResult(googleMap,
                                                                                                                       permission));
        disposables.add(disposable);
    }

    private void onPermissionResult(GoogleMap googleMap, Permission permission) throws Exception {
        // Compared by identity with the singleton INSTANCE objects. Any other Permission value
        // does nothing.
        if (permission == Permission.Granted.INSTANCE) {
            enableMyLocation(googleMap);
        }
        else if (permission == Permission.Denied.INSTANCE) {
            showLocationPermissionDialog();
        }
    }

    private void showLocationPermissionDialog() {
        // The dialog shows OK and Cancel labels, with null as the final argument.
        systemPresenter.show(getString(StringIds.LOCATION_PERMISSION_TITLE),
                             getString(StringIds.LOCATION_PERMISSION_MESSAGE),
                             getString(android.R.string.ok),
                             getString(android.R.string.cancel),
                             null
        );
    }

    private void showDate() {
        // The "d" pattern gives the day with no leading zero, and its last digits pick the suffix.
        // For example, 1 gives st, 11 gives th, 21 gives st, 22 gives nd, 13 gives th and 23 gives
        // rd.
        String day = new SimpleDateFormat("d").format(new Date());

        DateFormat formatter;
        if (day.endsWith("1") && !day.endsWith("11")) {
            formatter = new SimpleDateFormat("EEEE d'st' MMMM");
        }
        else if (day.endsWith("2") && !day.endsWith("12")) {
            formatter = new SimpleDateFormat("EEEE d'nd' MMMM");
        }
        else if (day.endsWith("3") && !day.endsWith("13")) {
            formatter = new SimpleDateFormat("EEEE d'rd' MMMM");
        }
        else {
            // Every other day gets th. The full text reads like a weekday name, the day with its
            // suffix, then the month name, using the default locale.
            formatter = new SimpleDateFormat("EEEE d'th' MMMM");
        }

        dateView.setText(formatter.format(new Date()));
    }

    private void showOpeningHours() {
        Calendar cal = Calendar.getInstance();
        // DAY_OF_WEEK runs from SUNDAY to SATURDAY, and each value has a case below.
        int day = cal.get(Calendar.DAY_OF_WEEK);
        StoreOpenTimes openTimes = store.getStoreOpenTimes();
        String openTime = "";
        String closeTime = "";

        switch (day) {
            case Calendar.SUNDAY:
                openTime = openTimes.getSundayOpenTime();
                closeTime = openTimes.getSundayCloseTime();
                break;
            case Calendar.MONDAY:
                openTime = openTimes.getMondayOpenTime();
                closeTime = openTimes.getMondayCloseTime();
                break;
            case Calendar.TUESDAY:
                openTime = openTimes.getTuesdayOpenTime();
                closeTime = openTimes.getTuesdayCloseTime();
                break;
            case Calendar.WEDNESDAY:
                openTime = openTimes.getWednesdayOpenTime();
                closeTime = openTimes.getWednesdayCloseTime();
                break;
            case Calendar.THURSDAY:
                openTime = openTimes.getThursdayOpenTime();
                closeTime = openTimes.getThursdayCloseTime();
                break;
            case Calendar.FRIDAY:
                openTime = openTimes.getFridayOpenTime();
                closeTime = openTimes.getFridayCloseTime();
                break;
            case Calendar.SATURDAY:
                openTime = openTimes.getSaturdayOpenTime();
                closeTime = openTimes.getSaturdayCloseTime();
                break;
        }

        openingHoursDayView.setText(openTime);
        openingHoursTimeView.setText(closeTime);
    }

    private void showStoreDetails() {
        storeNameView.setText(store.getName());
        showDate();
        showOpeningHours();
    }

    private void bindViews() {
        // getFragmentManager is used because MapFragment is a framework fragment, not a support
        // one.
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(ViewIds.MAP_FRAGMENT);
        findStoreButton = findViewById(ViewIds.FIND_STORE_BUTTON);
        setFavouriteButton = findViewById(ViewIds.SET_FAVOURITE_BUTTON);
        progressBar = findViewById(ViewIds.FAVOURITE_PROGRESS_BAR);
        favouriteLayout = findViewById(ViewIds.FAVOURITE_LAYOUT);
        findLayout = findViewById(ViewIds.FIND_LAYOUT);
        directionsButton = findViewById(ViewIds.DIRECTIONS_BUTTON);
        removeButton = findViewById(ViewIds.REMOVE_BUTTON);
        storeNameView = findViewById(ViewIds.STORE_NAME);
        dateView = findViewById(ViewIds.DATE);
        openingHoursDayView = findViewById(ViewIds.OPENING_HOURS_DAY);
        openingHoursTimeView = findViewById(ViewIds.OPENING_HOURS_TIME);
    }

    private void setupFindStoreButton() {
        findStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                navigator.openFindStore(false);
            }
        });
    }

    private void setupSetFavouriteButton() {
        setFavouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                navigator.openFindStore(false);
            }
        });
    }

    private void enableMyLocation(GoogleMap googleMap) {
        // Only called from onPermissionResult after the permission is granted.
        googleMap.setMyLocationEnabled(true);
    }

    private void setupRemoveButton() {
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // This button passes true, whereas the find and set-favourite buttons pass false.
                navigator.openFindStore(true);
            }
        });
    }

    private void setupMap(GoogleMap map) {
        LatLng position = new LatLng(store.getLatitude(), store.getLongitude());

        // A new permission request starts every time a map is configured.
        observePermission(map);

        // The camera centres on the store's coordinates at zoom 12 and a single marker is placed
        // there.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 12.0F));
        map.addMarker(new MarkerOptions().position(position).icon(StoreMarkerIcons.createMarkerIcon()));

        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        // With controls and gestures off, together with the click listeners below, the map cannot
        // be moved by the user.
        uiSettings.setAllGesturesEnabled(false);

        // the map is static: clicks on it and on the marker are swallowed
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(final LatLng latLng) {
            }
        });

        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // Returning true consumes the click, so the map's default marker behaviour does
                // not run.
                return true;
            }
        });
    }

    private void setupDirectionsButton() {
        directionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // store is read at click time, so this opens the store most recently loaded.
                navigator.openStoreDetails(store.getId());
            }
        });
    }

    private void setupButtons() {
        setupSetFavouriteButton();
        setupFindStoreButton();
        setupRemoveButton();
        setupDirectionsButton();
    }

    private void showFavouriteLayout() {
        // The two layouts are shown exclusively. showFindLayout below does the reverse.
        DrawableUtils.setViewsVisibility(View.GONE, findLayout, findStoreButton);
        DrawableUtils.setViewsVisibility(View.VISIBLE, favouriteLayout, setFavouriteButton);
    }

    private void showFindLayout() {
        DrawableUtils.setViewsVisibility(View.VISIBLE, findLayout, findStoreButton);
        DrawableUtils.setViewsVisibility(View.GONE, favouriteLayout, setFavouriteButton);
    }
}
