/*
 * Holds an activity's name, hash code and state as one immutable value.
 */
package com.quatato.android.infrastructure.activitylifecycle

data class ActivityInfo(
    val name: String,
    val hash: Int,
    val state: ActivityState
)
