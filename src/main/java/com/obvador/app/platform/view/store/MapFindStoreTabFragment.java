/*
 * Shows stores as markers on a Google map, with a details panel for the tapped marker. Stores and
 * the current location arrive through showStores, possibly before the map is ready, so they are
 * kept in fields and drawn either at once (map present) or later in onMapReady. A marker tap looks
 * up its Store in markerStores, then shows and binds the details panel. A tap on that panel hands
 * the store to storePresenter, and a tap on empty map hides the panel. The fragment forwards its
 * create, resume, pause, low-memory and destroy callbacks to the MapView, and a
 * location-permission subscription turns on the my-location layer when permission is granted.
 */
package com.obvador.app.platform.view.store;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obvador.app.platform.LayoutIds;
import com.obvador.app.platform.ViewIds;
import com.obvador.app.platform.domain.interactor.permissions.LocationPermissionQuery;
import com.obvador.app.platform.domain.models.Store;
import com.obvador.app.platform.domain.permission.models.Permission;
import com.obvador.app.platform.presentation.store.StoreDispatcher;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MapFindStoreTabFragment extends Fragment implements StoreTabFragment, OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener {

    /**
     * Created in onCreateView, and its getMapAsync call later delivers googleMap to onMapReady.
     */
    private MapView mapView;
    /**
     * Null until onMapReady runs; showStores checks it to choose between drawing now and leaving
     * the drawing to onMapReady.
     */
    private GoogleMap googleMap;
    /**
     * Rebuilt on each addMarkers call, so only markers from the latest store list are keys;
     * onMarkerClick resolves the tapped marker through this map.
     */
    private HashMap<Marker, Store> markerStores;
    private View storeDetailsView;
    /**
     * Latest list from showStores, kept so onMapReady can draw it if it arrived before the map
     * existed.
     */
    private List<Store> stores;
    private Location lastLocation;
    /**
     * The camera is animated by showStores only on the first call that has both a map and a
     * location; later calls only redraw markers and leave the camera where it is. onMapReady moves
     * the camera without changing this flag.
     */
    private boolean firstLoad = true;

    @Inject
    ViewModelBinder mapPresenter;

    @Inject
    StoreViewModel storeSelector;

    @Inject
    StoreDispatcher storePresenter;

    @Inject
    LocationPermissionQuery permissionInteractor;

    /**
     * Holds the permission subscription; cleared in onDestroyView.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Needs non-null googleMap and stores; both callers check this. An empty list leaves the map
     * with no markers.
     */
    private void addMarkers() {
        // Removes the previous markers, so repeated showStores calls replace the markers rather
        // than stacking duplicates.
        googleMap.clear();
        markerStores = new HashMap<>();

        for (Store store : stores) {
            googleMap.setOnMarkerClickListener(this);
            MarkerOptions markerOptions = new MarkerOptions()
                    .title(store.getName())
                    .position(new LatLng(store.getLatitude(), store.getLongitude()))
                    .icon(StoreMarkerIcons.createMarkerIcon());

            Marker marker = googleMap.addMarker(markerOptions);
            markerStores.put(marker, store);
        }

        // Taps on the map outside a marker hide the details panel; marker taps go to onMarkerClick
        // instead.
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                storeDetailsView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requires location permission, so it is reached only from onPermissionResult after a Granted
     * result.
     */
    private void enableMyLocation(GoogleMap googleMap) {
        googleMap.setMyLocationEnabled(true);
    }

    private void bindViews(View rootView) {
        mapView = rootView.findViewById(ViewIds.MAP_VIEW);
        storeDetailsView = rootView.findViewById(ViewIds.MAP_STORE_DETAILS);
        // The details content view is handed to mapPresenter together with storeSelector;
        // showStoreDetails later binds the chosen store to that same storeSelector.
        mapPresenter.bind(storeDetailsView.findViewById(ViewIds.MAP_STORE_DETAILS_CONTENT), storeSelector);
    }

    private void onPermissionResult(GoogleMap googleMap, Permission permission) throws Exception {
        // Compared by identity with the singleton Granted instance; any other Permission value
        // leaves the my-location layer off.
        if (permission == Permission.Granted.INSTANCE) {
            enableMyLocation(googleMap);
        }
    }

    private void subscribePermission(final GoogleMap googleMap) {
        Disposable disp = permissionInteractor.invoke()
                .subscribe(permission -> onPermissionResult(googleMap, permission));

        disposables.add(disp);
    }

    private void showStoreDetails(Store store) {
        storeDetailsView.setVisibility(View.VISIBLE);
        storeSelector.bind(store);
    }

    /**
     * The listener is replaced on every marker tap, so a tap on the panel dispatches the store
     * whose marker was tapped last.
     */
    private void bindDetailsClick(final Store store) {
        storeDetailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storePresenter.setStore(store);
            }
        });
    }

    /**
     * Precondition: lastLocation and googleMap are non-null. The zoom is fixed at 10, whatever the
     * location.
     */
    private void moveCameraToLocation() {
        LatLng cityCoordinates = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

        CameraPosition cameraPosition = new CameraPosition.Builder().target(cityCoordinates)
                .zoom(10)
                .build();

        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the @Inject fields are set before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(LayoutIds.FRAGMENT_MAP_FIND_STORE_TAB, container, false);

        bindViews(rootView);

        // The MapView must receive onCreate before getMapAsync; the saved state is passed so the
        // map can restore itself.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.googleMap = googleMap;

        MapsInitializer.initialize(getActivity());

        subscribePermission(googleMap);

        googleMap.setTrafficEnabled(false);

        UiSettings settings = googleMap.getUiSettings();
        settings.setMapToolbarEnabled(false);

        // Applies data that showStores stored before the map was ready.
        if (lastLocation != null) {
            moveCameraToLocation();
        }

        if (stores != null) {
            addMarkers();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Store store = markerStores.get(marker);
        showStoreDetails(store);
        bindDetailsClick(store);

        // Returning false lets the map still run its default marker behaviour, centring on the
        // marker and showing its title in an info window.
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void showStores(List<Store> stores, Location currentLocation) {
        this.stores = stores;
        this.lastLocation = currentLocation;

        // Before onMapReady only the fields are updated, and onMapReady draws them.
        if (googleMap != null) {
            addMarkers();

            if (firstLoad && lastLocation != null) {
                firstLoad = false;
                moveCameraToLocation();
            }
        }
    }
}
