/*
 * Keeps the account link badge in step with the Message Center inbox: once observation starts,
 * every inbox change records the current unread count against the Message Center deep link, so the
 * badge always reflects the latest total.
 */
package com.obvador.app.platform.airship

import com.obvador.app.platform.airship.deeplink.AirshipDeepLink
import com.obvador.platform.component.account.domain.interactor.DeepLinkCounter
import com.urbanairship.messagecenter.MessageCenter

internal class AccountBadgeAirshipSync(
    private val observeAccountLinkBadges: DeepLinkCounter
) : AccountBadgeRefresher {

    override fun observeAccountLinkBadges() {
        MessageCenter.shared().inbox.addListener {
            observeAccountLinkBadges.recordDeepLink(
                deepLink = AirshipDeepLink.MessageCenterLink(),
                count = MessageCenter.shared().inbox.unreadCount
            )
        }
    }
}
