/*
 * Adapts the account feature's AccountNavigator to the app by forwarding each call, with its host
 * context unchanged, to the AppNavigator given at construction.
 */
package com.obvador.app.platform.navigation

import android.content.Context
import com.obvador.platform.view.account.navigator.AccountNavigator

class AppAccountNavigator(private val navigator: AppNavigator) : AccountNavigator {

    override fun openLogin(hostContext: Context?) = navigator.openLoginScreen(hostContext)

    /**
     * No title is passed, so goToWeb's default title of null is used.
     */
    override fun openUrl(hostContext: Context?, url: String) = navigator.goToWeb(hostContext, url)

    override fun openForgotPassword(hostContext: Context?) = navigator.openForgotPassword(hostContext)

    override fun openRegister(hostContext: Context?) = navigator.openRegister(hostContext)

    override fun openHome(hostContext: Context?) = navigator.openPrimaryTab(hostContext)
}
