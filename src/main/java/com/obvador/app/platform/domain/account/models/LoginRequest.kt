package com.obvador.app.platform.domain.account.models

/**
 * The credentials of a log in: the e-mail the form takes is the account's username.
 */
data class LoginRequest(
    val username: String?,
    val password: String?
) {

    class Builder {
        private var email: String? = null
        private var password: String? = null

        fun setEmail(email: String?) = apply { this.email = email }

        fun setPassword(password: String?) = apply { this.password = password }

        fun build() = LoginRequest(email, password)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
