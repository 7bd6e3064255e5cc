package com.quatato.android.infrastructure.activitylifecycle

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The activity the SDK last saw and what it knows of the app's foreground state.
 */
data class ActivityLifecycleState(
    val activityInfo: ActivityInfo? = null,
    val savedActivityInfo: ActivityInfo? = null,
    val activity: WeakReference<Activity>? = null,
    val appBackgroundState: AppBackgroundState? = null
)
