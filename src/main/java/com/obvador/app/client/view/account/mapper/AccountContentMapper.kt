/*
 * Regroups the delegate's mapped account items into two sections. The first seven items become a
 * loyalty header, styled by login state, and the rest become store menu items. The header items
 * are wrapped into a single AccountItem.Custom by AccountContentCustomMapper and placed at the
 * front, followed by the store items. Icons are picked by each item's index within its own
 * section, so store indices restart at zero. Non-link items keep their data in both sections.
 */
package com.obvador.app.client.view.account.mapper

import com.obvador.app.client.view.account.model.LoyaltyData
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.user.domain.interactor.UserSessionInteractor
import com.obvador.platform.view.account.account.mapper.DomainToUiAccountContentListMapper
import com.obvador.platform.view.account.account.model.AccountItem
import com.store.liverpoolfc.R

/**
 * Maps the AccountContent to the items to be shown on Account Screen.
 */
class AccountContentMapper(
    private val delegate: DomainToUiAccountContentListMapper,
    private val uiAccountContentListToAccountContentCustomMapper: AccountContentCustomMapper,
    private val loyaltyIconMapper: AccountIconMapper,
    private val isUserLoggedIn: UserSessionInteractor
) : DomainToUiAccountContentListMapper {

    override fun mapContentList(
        accountContentList: List<AccountContentItem>,
        badgeCountMap: Map<DeepLink, Int>
    ): List<AccountItem> {
        val contentList = delegate.mapContentList(accountContentList, badgeCountMap)

        // MAX_SECTION_SIZE - 1 gives seven header items. For example, with 12 mapped items, items
        // 0 to 6 form the header and items 7 to 11 the store list. The login state is read once
        // per call.
        val loggedInItemList = mapLoggedInItems(
            contentList.take(MAX_SECTION_SIZE - 1),
            isUserLoggedIn.invoke()
        )

        // replaceIcons keeps the list size, so this starts right after the header. With seven or
        // fewer items, the store list is empty.
        val storeItemList = mapStoreMenuItems(contentList.subList(loggedInItemList.size, contentList.size))

        // buildAccountContent calls first(), so the delegate must return at least one item.
        val loyaltyAccountItem = uiAccountContentListToAccountContentCustomMapper.buildAccountContent(loggedInItemList)

        val listOfItems = storeItemList.toMutableList()
            .apply {
                add(0, loyaltyAccountItem)
            }
            .toList()

        return listOfItems
    }

    /**
     * The header is flagged isHeader in both states. Logged out, it gets disabled icons, isEnabled
     * false and the disabled link colour.
     */
    private fun mapLoggedInItems(items: List<AccountItem>, isLoggedIn: Boolean): List<AccountItem> {
        return items.replaceIcons { index ->
            LoyaltyData(
                drawableRes = loyaltyIconMapper.getIconResource(index, isLoggedIn),
                isEnabled = isLoggedIn,
                isHeader = true,
                linkTextColorRes = if (isLoggedIn) R.color.white else R.color.account_disabled_link
            )
        }
    }

    private fun mapStoreMenuItems(items: List<AccountItem>): List<AccountItem> {
        return items.replaceIcons { index ->
            LoyaltyData(
                drawableRes = loyaltyIconMapper.getStoreIconResource(index),
                isEnabled = true,
                isHeader = false,
                linkTextColorRes = R.color.color_onLight
            )
        }
    }

    /**
     * Indices count every item, including non-link ones, so a non-link item still uses up an icon
     * position.
     */
    private fun List<AccountItem>.replaceIcons(replacement: (Int) -> LoyaltyData): List<AccountItem> {
        return mapIndexed { index, item ->
            when (item) {
                is AccountItem.Link -> item.copy(customData = replacement(index))
                else -> item
            }
        }
    }

    private companion object {
        const val MAX_SECTION_SIZE = 8
    }
}
