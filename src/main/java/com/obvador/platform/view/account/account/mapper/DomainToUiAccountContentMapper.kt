package com.obvador.platform.view.account.account.mapper

import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.view.account.account.model.AccountItem

/**
 * Maps a single item of any kind. The badge map is part of the signature because a Link may be
 * passed, and other kinds ignore it.
 */
internal interface DomainToUiAccountContentMapper {

    /**
     * Maps [AccountContentItem] to [AccountItem] by maping [accountContent] domain object.
     * A [badgeCountMap] is used to get item badge count for deeplink item
     *
     * @param accountContent the domain to be mapped
     * @param badgeCountMap [Map<DeepLink, Int>] to get item badge count for deeplink item
     * @return the mapped [AccountItem].
     */
    fun mapContent(
        accountContent: AccountContentItem,
        badgeCountMap: Map<DeepLink, Int>,
    ): AccountItem
}
