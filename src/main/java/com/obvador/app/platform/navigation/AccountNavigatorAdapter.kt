/*
 * Adapts AppNavigator to AccountNavigator. Each method passes its context, which may be null, and
 * any URL straight to a single AppNavigator call.
 */
package com.obvador.app.platform.navigation

import android.content.Context
import com.obvador.platform.view.account.navigator.AccountNavigator

class AccountNavigatorAdapter(
    private val appNavigator: AppNavigator
) : AccountNavigator {
    /**
     * URLs open through goToWeb.
     */
    override fun openUrl(context: Context?, url: String) {
        appNavigator.goToWeb(context, url)
    }

    override fun openLogin(context: Context?) {
        appNavigator.openLoginScreen(context)
    }

    override fun openRegister(context: Context?) {
        appNavigator.openRegister(context)
    }

    override fun openForgotPassword(context: Context?) {
        appNavigator.openForgotPassword(context)
    }

    /**
     * Home is mapped to the app navigator's primary tab.
     */
    override fun openHome(context: Context?) {
        appNavigator.openPrimaryTab(context)
    }
}
