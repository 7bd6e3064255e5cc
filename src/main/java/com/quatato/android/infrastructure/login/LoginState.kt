/*
 * Immutable holder for whether the login screen is open. Equality is by value, so copies made by
 * the reducer compare equal when the flag matches.
 */
package com.quatato.android.infrastructure.login

class LoginState(private val isLoginScreenOpen: Boolean = false) {

    fun withLoginScreenOpen(isLoginScreenOpen: Boolean) =
        LoginState(isLoginScreenOpen)

    fun isLoginScreenOpen() = isLoginScreenOpen

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginState) return false

        return isLoginScreenOpen == other.isLoginScreenOpen
    }

    /**
     * Consistent with equals, since it depends only on the flag.
     */
    override fun hashCode() = if (isLoginScreenOpen) 1 else 0
    override fun toString(): String {
        return "LoginState(isLoginScreenOpen=$isLoginScreenOpen)"
    }
}
