package com.obvador.app.client.navigation

import com.obvador.app.platform.navigation.AppNavigator

/**
 * Adds back, finish-flow, open-URL and loading actions to AppNavigator.
 */
interface ClientNavigator: AppNavigator {
    override fun goBack()
    fun finishFlow()
    fun navigateToUrl(url: String)
    fun showLoading()
}
