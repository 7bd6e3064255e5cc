/*
 * Tracks whether fine location access is held as a lifecycle observer, asking the user for it when
 * even coarse access is missing. onCreate registers a multiple-permissions launcher on the owner,
 * onStart either launches it or records the current grant, and the launcher callback records the
 * user's answer. The launcher callback and onStart both write LocationGranted or LocationDenied
 * into one state flow. The launcher must be registered in onCreate, before the owner starts, and
 * it is unregistered in onDestroy.
 */
package com.obvador.platform.core.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * It requests the location permissions and keeps the result
 * as a [LocationPermissionState].
 */
class PoqRequestLocationPermission(
    applicationContext: Context
) : LocationPermissionObserver {

    private val context = applicationContext

    /**
     * Null means no decision has been recorded yet; after that it only ever holds LocationGranted
     * or LocationDenied.
     */
    private val permissionState = MutableStateFlow<LocationPermissionState?>(null)

    private var launcher: ActivityResultLauncher<Array<String>>? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // If the owner is not an ActivityResultCaller the launcher stays null, so onStart's launch
        // does nothing and the state keeps its previous value, initially null.
        launcher = (owner as? ActivityResultCaller)?.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            permissionState.update {
                // Only fine access counts: a result of coarse granted and fine refused, or a
                // missing key, records LocationDenied.
                if (result[Manifest.permission.ACCESS_FINE_LOCATION] == true) LocationGranted else LocationDenied
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        launcher?.unregister()
        // Clearing the reference keeps a later onStart from launching through a launcher that has
        // been unregistered.
        launcher = null
        super.onDestroy(owner)
    }

    /**
     * If [Manifest.permission.ACCESS_COARSE_LOCATION] is denied, it tries to launch the permission
     * request by [launcher]. Otherwise it records whether [Manifest.permission.ACCESS_FINE_LOCATION]
     * was **Granted/Denied**.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Coarse is checked first, so the request is only launched when coarse is denied; with
        // coarse granted but fine refused, no dialog is shown and LocationDenied is recorded
        // directly.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_DENIED
        ) {
            launcher?.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        } else if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            permissionState.update { LocationGranted }
        } else {
            permissionState.update { LocationDenied }
        }
    }
}
