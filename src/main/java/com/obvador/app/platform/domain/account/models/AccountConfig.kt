package com.obvador.app.platform.domain.account.models

/**
 * Account Config model represents the account config.
 */
data class AccountConfig(
    val myProfileBannerBackgroundURL: String,
    val accountLabel: String = ""
) {

    /**
     * An empty companion lets factories or constants be added as extensions on
     * AccountConfig.Companion.
     */
    companion object
}
