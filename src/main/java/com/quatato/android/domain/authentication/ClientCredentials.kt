package com.quatato.android.domain.authentication

/**
 * The admin user's credentials for one site on one server (hostName). username and password are
 * var because the stored copy holds them encrypted.
 */
class ClientCredentials(
    var username: String,
    var password: String,
    clientKey: String,
    val hostName: String
) {
    val siteKey: String = clientKey

    constructor(other: ClientCredentials) : this(other.username, other.password, other.siteKey, other.hostName)
}
