package com.obvador.app.platform.airship

/**
 * Keeps the badges of the account links in step with Airship.
 */
interface AccountBadgeRefresher {

    fun observeAccountLinkBadges()
}
