/*
 * Holds the fixed set of activity classes that the lifecycle thunk skips: an activity whose exact
 * class is in this set produces no lifecycle actions, just like one matched by ActivityExclusions.
 */
package com.quatato.android.infrastructure.activitylifecycle

import android.app.Activity
import com.quatato.FullScreenNotificationScreen
import com.quatato.WebViewActivity
import com.quatato.adminscreens.AdminContainerActivity
import com.quatato.android.infrastructure.configuration.InvalidConfigurationAlertDialogActivity
import com.quatato.android.infrastructure.features.pokerchip.RequestDrawOverPermissionsActivity
import com.quatato.android.infrastructure.login.LoginActivity
import com.quatato.trackoption.ListOfDataAttributesActivity
import com.quatato.trackoption.NewDataAttributeActivity
import com.quatato.trackoption.TrackOptionActivity

object ActivityLifecycleAllowList {
    /**
     * Matched by exact runtime class through contains on activity.javaClass, so a subclass of a
     * listed activity is not skipped unless it is listed itself.
     */
    val allowedActivities: Set<Class<out Activity>> = setOf(
            LoginActivity::class.java,
            WebViewActivity::class.java,
            FullScreenNotificationScreen::class.java,
            InvalidConfigurationAlertDialogActivity::class.java,
            AdminContainerActivity::class.java,
            ListOfDataAttributesActivity::class.java,
            NewDataAttributeActivity::class.java,
            TrackOptionActivity::class.java,
            RequestDrawOverPermissionsActivity::class.java)
}
