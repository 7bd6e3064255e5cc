/*
 * Picks the UI conversion for one domain account entry by its concrete subtype. Seven subtypes go
 * to generic one-argument mappers. Only links go to a dedicated mapper that also gets the badge
 * count map, because their badge number is looked up there.
 */
package com.obvador.platform.view.account.account.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.view.account.account.model.AccountItem

/**
 * Each constructor argument handles exactly one subtype, so every entry type has exactly one
 * conversion path.
 */
internal class AccountContentMapperImpl(
    private val titleMapper: Mapper<AccountItem.Title, AccountContentItem.Title>,
    private val linkMapper: DomainToUiLinkAccountContentMapper,
    private val spaceMapper: Mapper<AccountItem.Space, AccountContentItem.Space>,
    private val bannerMapper: Mapper<AccountItem.Banner, AccountContentItem.Banner>,
    private val loginRegisterMapper: Mapper<AccountItem.LoginRegister, AccountContentItem.LoginRegister>,
    private val welcomeMapper: Mapper<AccountItem.Welcome, AccountContentItem.Welcome>,
    private val logoutMapper: Mapper<AccountItem.Logout, AccountContentItem.Logout>,
    private val customMapper: Mapper<AccountItem.Custom, AccountContentItem.CustomItem>,
) : DomainToUiAccountContentMapper {
    override fun mapContent(
        accountContent: AccountContentItem,
        badgeCountMap: Map<DeepLink, Int>
    ): AccountItem {
        // The when has no else branch and is used as the return value, so these eight cases must
        // cover every subtype of the domain type. A new subtype needs its own branch and mapper
        // before this compiles.
        return when (accountContent) {
            is AccountContentItem.Title -> titleMapper.map(accountContent)
            is AccountContentItem.Link -> linkMapper.mapLinkContent(
                accountContent = accountContent,
                badgeCountMap = badgeCountMap
            )

            is AccountContentItem.Space -> spaceMapper.map(accountContent)
            is AccountContentItem.Banner -> bannerMapper.map(accountContent)
            is AccountContentItem.LoginRegister -> loginRegisterMapper.map(accountContent)

            is AccountContentItem.Welcome -> welcomeMapper.map(accountContent)
            is AccountContentItem.Logout -> logoutMapper.map(accountContent)
            is AccountContentItem.CustomItem -> customMapper.map(accountContent)
        }
    }
}
