package com.obvador.app.platform.util;

import android.content.Context;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.location.GnssStatusCompat;
import androidx.core.location.LocationManagerCompat;

import com.obvador.app.platform.domain.interactor.permissions.LocationPermissionQuery;
import com.obvador.app.platform.domain.permission.models.Permission;

public class LocationUtils {

    public static io.reactivex.disposables.Disposable requestGpsPermission(LocationPermissionQuery locationPermissionQuery, Context context, GpsStatusCallback callback) {
        // The caller owns the returned disposable. Disposing it stops the permission subscription
        // and removes the GPS listener that this call added.
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        final GnssStatusCompat.Callback listener = new GnssStatusCompat.Callback() {
            @Override
            public void onStarted() {
                onGpsStatusChanged(callback, GpsStatus.GPS_EVENT_STARTED);
            }

            @Override
            public void onStopped() {
                onGpsStatusChanged(callback, GpsStatus.GPS_EVENT_STOPPED);
            }
        };
        return new io.reactivex.disposables.CompositeDisposable(
                locationPermissionQuery.invoke().subscribe(permission -> checkGpsPermission(locationManager, listener, permission)),
                io.reactivex.disposables.Disposables.fromAction(() -> LocationManagerCompat.unregisterGnssStatusCallback(locationManager, listener)));
    }

    private static void checkGpsPermission(LocationManager locationManager, GnssStatusCompat.Callback listener, Permission permission) throws Exception {
        // Only the Granted instance registers the GPS listener. Every other permission value does
        // nothing.
        if (permission == Permission.Granted.INSTANCE) {
            registerGpsListener(locationManager, listener);
        }
    }

    private static void registerGpsListener(LocationManager locationManager, GnssStatusCompat.Callback listener) {
        // GpsStatus listeners throw on Android 12+ for this target SDK; the compat call registers a
        // GnssStatus callback there. Registering the same callback again replaces it.
        LocationManagerCompat.registerGnssStatusCallback(locationManager, listener, new Handler(Looper.getMainLooper()));
    }

    private static void onGpsStatusChanged(GpsStatusCallback callback, int event) {
        // Events other than started and stopped are ignored.
        switch (event) {
            case GpsStatus.GPS_EVENT_STARTED:
                callback.onGpsStarted();
                break;
            case GpsStatus.GPS_EVENT_STOPPED:
                callback.onGpsStopped();
                break;
        }
    }

    public interface GpsStatusCallback {

        void onGpsStarted();

        void onGpsStopped();
    }

}
