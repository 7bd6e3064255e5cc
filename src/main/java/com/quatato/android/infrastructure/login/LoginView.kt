/*
 * Actions the user can trigger on the login screen: logging in, closing, acknowledging an error.
 */
package com.quatato.android.infrastructure.login

import com.quatato.sdk.mvp.Presenter

interface LoginView : Presenter<LoginPresenter> {
    fun acknowledgeError()
    fun close()
    fun login(username: String, password: String, rememberMe: Boolean)
}
