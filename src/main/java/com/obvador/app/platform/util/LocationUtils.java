package com.obvador.app.platform.util;

import android.content.Context;
import android.location.GpsStatus;
import android.location.LocationManager;

import com.obvador.app.platform.domain.interactor.permissions.LocationPermissionQuery;
import com.obvador.app.platform.domain.permission.models.Permission;

public class LocationUtils {

    public static io.reactivex.disposables.Disposable requestGpsPermission(LocationPermissionQuery locationPermissionQuery, Context context, GpsStatusCallback callback) {
        // The caller owns the returned disposable. Disposing it stops the permission subscription,
        // but nothing here removes a GPS listener that was already added.
        return locationPermissionQuery.invoke().subscribe(permission -> checkGpsPermission(context, callback, permission));
    }

    private static void checkGpsPermission(Context context, GpsStatusCallback callback, Permission permission) throws Exception {
        // Only the Granted instance registers the GPS listener. Every other permission value does
        // nothing.
        if (permission == Permission.Granted.INSTANCE) {
            registerGpsListener(context, callback);
        }
    }

    private static void registerGpsListener(Context context, GpsStatusCallback callback) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationManager.addGpsStatusListener(event -> onGpsStatusChanged(callback, event));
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
