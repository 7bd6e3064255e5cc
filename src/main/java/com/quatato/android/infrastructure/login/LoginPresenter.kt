/*
 * Declares the display operations the login screen must offer: loading state, errors, credential
 * filling, keyboard and closing.
 */
package com.quatato.android.infrastructure.login

import com.quatato.android.domain.authentication.ClientCredentials
import com.quatato.sdk.mvp.View

interface LoginPresenter : View {
    fun showSpinner()
    fun setLoading(value: Boolean)
    fun setLoginEnabled(enabled: Boolean)
    fun showError()
    fun close()
    fun fillCredentials(clientCredentials: ClientCredentials)
    fun showLoginScreen()
    fun finishLogin()
    fun hideKeyboard()
    fun clearFields()
}
