/*
 * Turns a possibly absent wrapper of network account content into domain items, passing each
 * content entry and the wrapper's shared profile to the injected content mapper.
 */
package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContentWrapper
import com.obvador.platform.component.account.domain.model.AccountContentItem

/**
 * Mapper for [List] [AccountContentItem] from [NetworkAccountContentWrapper].
 *
 * @param networkToDomainAccountContentMapper
 */
class NetworkAccountContentWrapperMapper(
    private val networkToDomainAccountContentMapper: NetworkToDomainAccountContentMapper
) : Mapper<List<AccountContentItem>, NetworkAccountContentWrapper?> {
    /**
     * A null wrapper or null content list gives an empty list; three entries where one maps to
     * null give two items, in their original order.
     */
    override fun map(origin: NetworkAccountContentWrapper?): List<AccountContentItem> =
        origin?.content?.mapNotNull {
            // Every entry receives the same origin.profile, which may itself be null.
            networkToDomainAccountContentMapper.toDomainAccount(
                networkAccountContent = it,
                networkProfile = origin.profile
            )
        } ?: emptyList()
}
