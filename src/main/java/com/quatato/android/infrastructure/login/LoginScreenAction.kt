/*
 * Singleton actions the reducer turns into opening or closing the login screen.
 */
package com.quatato.android.infrastructure.login

sealed class LoginScreenAction {
    object OpenLoginScreen : LoginScreenAction()
    object CloseLoginScreen : LoginScreenAction()
}
