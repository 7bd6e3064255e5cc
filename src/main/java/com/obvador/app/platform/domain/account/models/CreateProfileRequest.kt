package com.obvador.app.platform.domain.account.models

/**
 * A new account: its profile, its credentials, whether it takes promotions, and whether the form was loading when it was made.
 */
data class CreateProfileRequest(
    val profile: Profile = Profile.EMPTY,
    val credentials: AccountContactInfo = AccountContactInfo.EMPTY,
    val promotion: Boolean? = null,
    val loading: Boolean = false
) {

    class Builder {
        private var profile: Profile = Profile.EMPTY
        private var credentials: AccountContactInfo = AccountContactInfo.EMPTY
        private var loading: Boolean = false

        fun profile(profile: Profile) = apply { this.profile = profile }

        fun contactInfo(contactInfo: AccountContactInfo) = apply { credentials = contactInfo }

        fun loading(loading: Boolean) = apply { this.loading = loading }

        fun build() = CreateProfileRequest(profile, credentials, loading = loading)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
