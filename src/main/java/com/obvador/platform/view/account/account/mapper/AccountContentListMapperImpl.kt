/*
 * Converts a list of domain account entries into UI account items by passing each one to the
 * single-item mapper, with the same badge count map on every call.
 */
package com.obvador.platform.view.account.account.mapper

import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.view.account.account.model.AccountItem

internal class AccountContentListMapperImpl(
    private val contentMapper: DomainToUiAccountContentMapper,
) : DomainToUiAccountContentListMapper {
    override fun mapContentList(
        accountContentList: List<AccountContentItem>,
        badgeCountMap: Map<DeepLink, Int>,
    ): List<AccountItem> = accountContentList.map {
        // Order and size are kept, so an empty input list gives an empty result.
        contentMapper.mapContent(
            accountContent = it,
            badgeCountMap = badgeCountMap,
        )
    }
}
