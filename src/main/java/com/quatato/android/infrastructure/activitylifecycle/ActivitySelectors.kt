/*
 * Exposes selectors over the activity lifecycle part of SdkState, all built on
 * activityStateSelector, plus getActivity as a plain function. The JvmName makes them static
 * members of ActivitySelectors for Java callers.
 */
@file:JvmName("ActivitySelectors")

package com.quatato.android.infrastructure.activitylifecycle

import android.app.Activity
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.safeSelector
import com.quatato.sdk.state.reselect.unsafe.unsafeSelector
import com.quatato.sdk.state.reselect.unsafe.unsafeSelectorOf

private val activityStateSelector = Selector<SdkState, ActivityLifecycleState?> { it?.activityLifecycleState }
// selectors
val activityInfoSelector = unsafeSelector(activityStateSelector) { it?.activityInfo }
val savedActivityInfoSelector = unsafeSelector(activityStateSelector) { it?.savedActivityInfo }
/**
 * Dereferences the WeakReference, so the result is null once the activity is cleared or collected.
 */
val activitySelector = unsafeSelectorOf(activityStateSelector) { it?.activity?.get() }

private val appBackgroundStateSelector = unsafeSelector(activityStateSelector) { it?.appBackgroundState }
/**
 * Gives false when there is no background state; otherwise it gives whatever allSame returns.
 */
val activityFlagSelector = safeSelector(appBackgroundStateSelector) { it?.allSame() ?: false }

// method selector
fun getActivity(state: SdkState): Activity? = activitySelector(state)
