/*
 * Holds immutable profile-change data with a builder that accumulates values by copying.
 */
package com.obvador.app.platform.domain.account.models

/**
 * The changes to the profile: the username is the account's e-mail.
 */
data class UpdateProfileRequest(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val promotion: Boolean? = null,
    val expressCheckout: Boolean? = null,
    val employeeId: String? = null,
    val storeId: String? = null,
    val firstNameDetail: String? = null,
    val lastNameDetail: String? = null,
    val loading: Boolean = false
) {

    class Builder {
        /**
         * The builder starts from all defaults: null fields and loading false. Each setter
         * replaces request with a copy, so unset fields keep their defaults. For example,
         * builder().phone("1").build() has only phone set. Through this builder, promotion,
         * expressCheckout, employeeId and storeId always stay null.
         */
        private var request = UpdateProfileRequest()

        fun firstName(firstName: String?) = apply { request = request.copy(firstName = firstName) }

        fun lastName(lastName: String?) = apply { request = request.copy(lastName = lastName) }

        /**
         * The username is stored in the email field.
         */
        fun username(username: String?) = apply { request = request.copy(email = username) }

        fun phone(phone: String?) = apply { request = request.copy(phone = phone) }

        fun loading(loading: Boolean) = apply { request = request.copy(loading = loading) }

        fun firstNameDetail(firstNameDetail: String?) = apply { request = request.copy(firstNameDetail = firstNameDetail) }

        fun lastNameDetail(lastNameDetail: String?) = apply { request = request.copy(lastNameDetail = lastNameDetail) }

        /**
         * Returns the accumulated instance itself. Later setter calls replace request rather than
         * modify it, so an object already returned stays unchanged.
         */
        fun build() = request
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
