package com.obvador.platform.notifications

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.obvador.platform.notifications.domain.interactor.AreNotificationsEnabled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Manages the runtime notification permission flow and exposes the requester helpers.
 */
class NotificationPermissionManager(
    private val applicationContext: Context,
    private val areNotificationsEnabled: AreNotificationsEnabled
) : PermissionRequester {
    /** Launcher handling permission results, if an activity result launcher is registered. */
    private var launcher: ActivityResultLauncher<String>? = null

    /** Holds the current notifications permission state (true = granted, false = denied). */
    private val permissionState = MutableStateFlow<Boolean?>(null)

    /**
     * Returns a lambda to show rationale if needed, or null if not needed.
     */
    private fun resolveRationaleCallback(
        activity: FragmentActivity,
        onRationale: (() -> Unit)?
    ): (() -> Unit)? {
        // Without a callback the rationale check is skipped and the request launches directly.
        if (onRationale == null) return null
        val shouldShowRational = ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.POST_NOTIFICATIONS
        )
        // The rationale callback is returned only when the system asks for a rationale; otherwise
        // the request launches.
        return if (shouldShowRational) onRationale else null
    }

    /**
     * Checks if the notification permission is granted.
     */
    private fun isPermissionGranted(): Boolean = ContextCompat.checkSelfPermission(
        applicationContext,
        Manifest.permission.POST_NOTIFICATIONS
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Handles permission request based on current state and rationale callback.
     */
    private fun handlePermissionRequest(
        onRationale: (() -> Unit)?
    ) {
        // The granted check comes first, so neither the rationale nor the dialog appears once
        // permission is held.
        if (isPermissionGranted()) {
            permissionState.update { true }
        } else if (onRationale != null) {
            onRationale.invoke() // show rationale
        } else {
            // Does nothing if no observe method has registered a launcher yet.
            launcher?.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Logic executed when a permission result is received.
     */
    private fun onPermissionResult(granted: Boolean) {
        // Runs before the state update, so collectors see the new value only after this call.
        areNotificationsEnabled.execute()
        permissionState.update { granted }
    }

    /**
     * Registers an activity result launcher for the given fragment,
     * specifically for Android's POST_NOTIFICATIONS permission.
     *
     * @param fragment The Fragment from which the launcher is registered.
     * @return A [Flow] emitting the permission state (true = granted).
     */
    override fun observeFragmentPermission(fragment: Fragment): Flow<Boolean?> {
        // AndroidX requires registration before the fragment reaches STARTED, or it throws. Only
        // one launcher is kept, so the last registration wins.
        launcher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission(), ::onPermissionResult
        )

        // The same state flow is shared with every observer. Null means no result yet (an earlier
        // request's answer is not this fragment's), and an equal value is not re-emitted.
        permissionState.value = null
        return permissionState
    }

    /**
     * Use when the flow is initiated from an Activity.
     */
    override fun requestPermissionFromActivity(
        activity: AppCompatActivity, onRationale: (() -> Unit)?
    ) {
        // The notification runtime permission only exists on Android 13+, nothing to do on lower versions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        handlePermissionRequest(resolveRationaleCallback(activity, onRationale))
    }

    /**
     * Registers an activity result launcher for the app's notification permission within the given [activity].
     *
     * @param activity The AppCompatActivity to register the launcher with.
     * @return A [Flow] emitting the permission state (true = granted).
     */
    override fun observeActivityPermission(activity: AppCompatActivity): Flow<Boolean?> {
        // Same rules as the fragment variant: register before STARTED, and this replaces any
        // earlier launcher.
        launcher = activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission(), ::onPermissionResult
        )

        return permissionState
    }

    /**
     * Requests the user for permission to post notifications (Android 13+).
     *
     * For Android versions lower than Tiramisu, this method does nothing.
     * @param fragment The Fragment requesting the permission.
     * @param onRationale Callback invoked instead of the request when a rationale should be shown.
     */
    override fun requestPermission(
        fragment: Fragment, onRationale: (() -> Unit)?
    ) {
        // The notification runtime permission only exists on Android 13+, nothing to do on lower versions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        // requireActivity throws if the fragment is not attached to an activity.
        handlePermissionRequest(resolveRationaleCallback(fragment.requireActivity(), onRationale))
    }
}
