package com.obvador.platform.view.account.account.mapper

import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.view.account.account.model.AccountItem

/**
 * Links are the only account content that needs the badge map. Other kinds map through the plain
 * Mapper without it.
 */
internal interface DomainToUiLinkAccountContentMapper {

    /**
     * Maps [AccountContentItem.Link] to [AccountItem.Link] by maping [accountContent] domain object.
     * A [badgeCountMap] is used to get items badges count for each deeplink item
     *
     * @param accountContent the domain to be mapped
     * @param badgeCountMap [Map<DeepLink, Int>] to get items badges count for each deeplink item
     * @return the mapped [AccountItem.Link].
     */
    fun mapLinkContent(
        accountContent: AccountContentItem.Link,
        badgeCountMap: Map<DeepLink, Int>
    ): AccountItem.Link
}
