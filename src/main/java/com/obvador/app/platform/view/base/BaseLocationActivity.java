/*
 * Base activity for screens that need device location through a Google Play services API client.
 * The lifecycle drives it: onCreate builds the client and a high-accuracy request, onStart
 * connects, and onConnected asks for location permission. A Granted result starts updates, while
 * Denied shows an explanation dialog. Each fix is stored in the static lastLocation, and updates
 * stop after the first fix unless isLocationRequested is set, which also re-requests permission on
 * resume. onPause stops updates, and onStop disposes the permission subscription and disconnects.
 */
package com.obvador.app.platform.view.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.domain.interactor.permissions.RequestLocationPermission;
import com.obvador.app.platform.domain.permission.models.Permission;
import com.obvador.app.platform.presentation.system.DialogDisplay;
import com.obvador.app.platform.util.DialogUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Base Class for all activities which operates with GPS.
 */
public class BaseLocationActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks,
                                                                  GoogleApiClient.OnConnectionFailedListener,
                                                                  LocationListener {

    private static final String logTag = "BaseLocationActivity";
    /**
     * Static, so every instance of every subclass shares one value; each onCreate resets it to
     * null.
     */
    public static Location lastLocation;
    private GoogleApiClient apiClient = null;
    /**
     * When true, updates keep running after each fix and permission is requested again on every
     * resume. When false, the first fix stops updates.
     */
    protected boolean isLocationRequested = false;
    private LocationRequest locationRequest;
    private Disposable permissionSubscription = null;
    private AlertDialog permissionDialog = null;

    @Inject
    DialogDisplay alertFactory;

    @Inject
    RequestLocationPermission permissionInteractor;

    /**
     * Build Api Client
     */
    private void buildApiClient() {
        apiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build();
    }

    /**
     * Configure location request
     */
    private void configureLocationRequest() {
        // Create the LocationRequest object
        locationRequest = new LocationRequest();
        // Values are in milliseconds: updates come every 10 000 ms and at most every 5 000 ms.
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        // Set the priority of the request
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Smallest displacement is in meters, so moves under 10 m produce no update.
        locationRequest.setSmallestDisplacement(10);
    }

    /**
     * Request Location Updates
     */
    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        // Does nothing when the client is absent or not yet connected.
        if (apiClient != null && apiClient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        }
    }

    private static void onPositiveDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void onNegativeDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Granted leads to the update request and Denied shows the explanation dialog. Any other state
     * does nothing.
     */
    private void onPermissionState(Permission permission) throws Exception {

        // The states are singleton INSTANCE objects, so == compares identity.
        if (permission == Permission.Granted.INSTANCE) {
            requestLocationUpdates();
        } else if (permission == Permission.Denied.INSTANCE) {
            showPermissionDialog();
        }
    }

    private void showPermissionDialog() {
        // Dismisses a dialog still showing from an earlier Denied result, so repeated results do
        // not stack dialogs.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }

        permissionDialog = this.alertFactory.createBuilder()
            .setTitle(StringIds.locationPermissionTitle)
            .setMessage(StringIds.locationPermissionMessage)
            .setPositiveButton(android.R.string.ok, (dialog, which) -> BaseLocationActivity.onPositiveDismiss(dialog, which))
            .setNegativeButton(android.R.string.cancel, (dialog, which) -> BaseLocationActivity.onNegativeDismiss(dialog, which))
            .show();
    }

    protected void showLocationSettingsDialog() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // The dialog appears only when both the GPS and network providers are off; one enabled
        // provider is enough to skip it.
        if (!isGpsEnabled && !isNetworkEnabled) {
            DialogUtils.showDialogFromResource(this,
                StringIds.locationSettingsTitle,
                StringIds.locationSettingsMessage,
                StringIds.locationSettingsPositive,
                StringIds.locationSettingsNegative,
                new DialogUtils.DialogClickListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog, int which) {
                        // Opens the system location settings. The result is not observed, so the
                        // check runs again only when this method is called again.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog, int which) {

                    }
                });
        }
    }

    protected void subscribePermissions() {
        // Each call replaces the stored subscription; onStop disposes whichever one was stored
        // last.
        permissionSubscription = permissionInteractor.requestPermission(this).subscribe(this::onPermissionState);
    }

    /**
     * Stop Location Updates
     */
    protected void stopLocationUpdates() {
        if (apiClient != null && apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onConnected(final Bundle connectionHint) {
        // Skip when a location is already known and no updates were requested.
        if (lastLocation != null && !isLocationRequested) {
            // A known fix is enough when updates were not requested, so the permission check and
            // updates are skipped.
            return;
        }

        // Otherwise the permission check runs, and a Granted result requests updates.
        subscribePermissions();
    }

    // Called if connection failed
    @Override
    public void onConnectionFailed(final ConnectionResult result) {
        Log.e(logTag, "Connection failed: " + result.getErrorCode());
    }

    // Called if connection suspended
    @Override
    public void onConnectionSuspended(final int cause) {
        Log.d(logTag, "Connection is suspended");
        // Reconnects at once; onConnected then runs the permission check again.
        apiClient.connect();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset so that a fix from an earlier screen does not make onConnected skip the permission
        // check.
        lastLocation = null;

        // Create an instance of GoogleAPIClient.
        buildApiClient();
        // Create location request
        configureLocationRequest();
    }

    // Save the new location and stop listening unless updates were requested.
    @Override
    public void onLocationChanged(final Location newLocation) {
        lastLocation = newLocation;

        // Updates continue only while isLocationRequested is set; otherwise the first fix is the
        // last.
        if (!isLocationRequested) {
            // Stop listening
            stopLocationUpdates();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates stop while paused. With isLocationRequested set, onResume restarts them through
        // the permission check.
        stopLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isLocationRequested) {
            subscribePermissions();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Connects on each start. onStop disconnects, so onConnected runs again whenever the
        // activity starts again.
        if (apiClient != null) {
            apiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Disposing stops a pending permission result from starting updates after the activity has
        // stopped.
        if (this.permissionSubscription != null) {
            this.permissionSubscription.dispose();
        }

        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

}
