package com.quatato.android.domain.authentication

/**
 * The outcome of signing the client in: the HTTP code, the error if it failed, the token if not.
 */
abstract class AuthenticationResult {
    abstract fun code(): Int?
    abstract fun error(): Throwable?
    abstract fun token(): AuthenticationAccessToken?
}
