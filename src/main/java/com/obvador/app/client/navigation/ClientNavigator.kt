package com.obvador.app.client.navigation

import com.obvador.app.platform.navigation.AppNavigator

/**
 * Adds preference-centre, finish-flow, open-URL and loading actions to AppNavigator.
 */
interface ClientNavigator: AppNavigator {
    fun showPreferenceCenter()
    fun finishFlow()
    fun navigateToUrl(url: String)
    fun showLoading()
}
