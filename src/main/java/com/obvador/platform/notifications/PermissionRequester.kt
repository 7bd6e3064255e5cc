/*
 * Permission contract: an observe call registers a result launcher and returns the shared
 * permission-state flow, so call it before the matching request call.
 */
package com.obvador.platform.notifications

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

interface PermissionRequester {
    fun observeFragmentPermission(fragment: Fragment): Flow<Boolean?>
    fun requestPermissionFromActivity(activity: AppCompatActivity, onRationale: (() -> Unit)?)

    fun observeActivityPermission(activity: AppCompatActivity): Flow<Boolean?>
    /**
     * onRationale defaults to null, so fragment callers may skip the rationale step.
     */
    fun requestPermission(fragment: Fragment, onRationale: (() -> Unit)? = null)
}
