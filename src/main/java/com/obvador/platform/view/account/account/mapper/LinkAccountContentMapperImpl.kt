/*
 * Builds the UI link item from a domain link by copying its fields and looking up a badge number
 * for its deep link in the supplied map.
 */
package com.obvador.platform.view.account.account.mapper

import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.account.account.model.AccountItem

internal class LinkAccountContentMapperImpl : DomainToUiLinkAccountContentMapper {

    override fun mapLinkContent(
        accountContent: AccountContentItem.Link,
        badgeCountMap: Map<DeepLink, Int>,
    ): AccountItem.Link {
        // The deep link result is passed on unchanged whether it succeeded or failed. Only the
        // badge count is derived.
        return AccountItem.Link(
            id = accountContent.id,
            title = accountContent.title,
            deepLink = accountContent.deepLink,
            badgeCount = resolveBadgeCount(
                accountContent.deepLink,
                badgeCountMap
            ),
            customData = accountContent.customData
        )
    }

    /**
     * Gives the map's count only for a successful deep link that is a key in the map. For example,
     * a link mapped to 3 gives 3, while a failed result or an unmapped link gives 0.
     */
    private fun resolveBadgeCount(
        deepLinkPoqResult: PoqResult<DeepLink, PoqError>,
        badgeCountMap: Map<DeepLink, Int>
    ): Int = (deepLinkPoqResult as? PoqResult.Success)
        ?.value
        ?.let { deepLink -> badgeCountMap[deepLink] }
        ?: 0
}
