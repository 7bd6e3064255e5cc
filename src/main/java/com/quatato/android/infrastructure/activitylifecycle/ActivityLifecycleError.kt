/*
 * Enumerates the failures in handling activity lifecycle callbacks, one for each callback plus one
 * for updating the lifecycle state. They are numbered 290000 to 290006, all at ERROR in the STATE
 * category. toString prints the number with the constant name, e.g. "ActivityLifecycleError: {
 * code: 290004, i18nKey: ACTIVITY_START_ERROR }".
 */
package com.quatato.android.infrastructure.activitylifecycle

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

/**
 * Failures while following the app's activities.
 */
enum class ActivityLifecycleError(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    /**
     * The numbers follow the alphabetical order of the constant names, not the order in which
     * Android calls the callbacks.
     */
    ACTIVITY_CREATE_ERROR("Error handling an activity being created", 290000, LogLevel.ERROR, LogCategory.STATE),
    ACTIVITY_DESTROY_ERROR("Error handling an activity being destroyed", 290001, LogLevel.ERROR, LogCategory.STATE),
    ACTIVITY_PAUSE_ERROR("Error handling an activity being paused", 290002, LogLevel.ERROR, LogCategory.STATE),
    ACTIVITY_RESUME_ERROR("Error handling an activity being resumed", 290003, LogLevel.ERROR, LogCategory.STATE),
    ACTIVITY_START_ERROR("Error handling an activity being started", 290004, LogLevel.ERROR, LogCategory.STATE),
    ACTIVITY_STOP_ERROR("Error handling an activity being stopped", 290005, LogLevel.ERROR, LogCategory.STATE),
    UPDATE_ACTIVITY_LIFECYCLE_ERROR("Error updating the activity lifecycle state", 290006, LogLevel.ERROR, LogCategory.STATE);

    override fun toString(): String = "ActivityLifecycleError: { code: $number, i18nKey: $name }"
}
