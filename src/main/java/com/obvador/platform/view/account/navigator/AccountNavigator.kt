package com.obvador.platform.view.account.navigator

import android.content.Context

/**
 * Account navigator offers a method to automatically navigate in the account screens
 */
interface AccountNavigator {
    /**
     * Opens an URL.
     *
     * @param context Used to start an activity
     * @param url Url to be opened
     */
    fun openUrl(context: Context?, url: String)

    /**
     * Navigates to login view
     *
     * @param context Used to start an activity
     */
    fun openLogin(context: Context?)

    /**
     * Navigates to register view
     *
     * @param context Used to start an activity
     */
    fun openRegister(context: Context?)

    /**
     * Navigates to forgot password view
     *
     * @param context Used to start an activity
     */
    fun openForgotPassword(context: Context?)

    /**
     * Navigates to home screen
     *
     * @param context Used to start an activity
     */
    fun openHome(context: Context?)
}
