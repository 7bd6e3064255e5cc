package com.obvador.app.platform.domain.account.models

import java.io.Serializable

/**
 * The credentials a new account is created with: the form's e-mail is its username.
 */
data class AccountContactInfo(
    val username: String? = null,
    val password: String? = null
) : Serializable {

    class Builder {
        private var username: String? = null
        private var password: String? = null

        fun email(email: String?) = apply { username = email }

        fun phone(phone: String?) = apply { password = phone }

        fun build() = AccountContactInfo(username, password)
    }

    companion object {
        @JvmField
        val EMPTY = AccountContactInfo()

        @JvmStatic
        fun builder() = Builder()
    }
}
