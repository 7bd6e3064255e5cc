package com.obvador.platform.view.account.account.mapper

import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.view.account.account.model.AccountItem

/**
 * Every item in the list is mapped against the same badge map, and only link items read from it.
 * An empty list yields an empty list.
 */
interface DomainToUiAccountContentListMapper {

    /**
     * Maps list of [AccountContentItem] to [AccountItem] by maping [accountContentList] domain objects.
     * A [badgeCountMap] is used to get items badges count for each deeplink item
     *
     * @param accountContentList the list of domain to be mapped
     * @param badgeCountMap [Map<DeepLink, Int>] to get items badges count for each deeplink item
     * @return The mapped list of [AccountItem]
     */
    fun mapContentList(
        accountContentList: List<AccountContentItem>,
        badgeCountMap: Map<DeepLink, Int>,
    ): List<AccountItem>
}
