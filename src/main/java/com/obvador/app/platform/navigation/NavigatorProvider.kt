/*
 * Yields the AppNavigator to use for a given Activity.
 */
package com.obvador.app.platform.navigation

import android.app.Activity

interface NavigatorProvider {

    fun provide(activity: Activity): AppNavigator
}
