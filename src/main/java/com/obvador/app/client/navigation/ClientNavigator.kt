package com.obvador.app.client.navigation

import com.obvador.app.platform.navigation.AppNavigator

/**
 * Adds preference-centre, web checkout, swipe-to-like and rewards actions to AppNavigator.
 */
interface ClientNavigator: AppNavigator {
    fun showPreferenceCenter()
    fun openWebCheckout()
    fun openSwipeToLike(categoryId: String)
    fun openRewards()
}
