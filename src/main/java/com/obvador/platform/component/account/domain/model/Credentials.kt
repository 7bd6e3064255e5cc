package com.obvador.platform.component.account.domain.model

/**
 * The class to keep the credentials of the user.
 *
 * @param username the username
 * @param password the password
 * @param customData the custom data of the credentials
 */
data class Credentials(val username: String, val password: String, val customData: Any?) {

    /**
     * Empty; serves as a receiver for extension functions on Credentials.Companion.
     */
    companion object
}
