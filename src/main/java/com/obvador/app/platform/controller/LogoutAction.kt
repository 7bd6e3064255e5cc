package com.obvador.app.platform.controller

/**
 * Starts the work that follows a logout: clearing the account details, the local wishlist and the
 * web cookies each time the user logs out.
 */
interface LogoutAction {
    fun logout()
}
