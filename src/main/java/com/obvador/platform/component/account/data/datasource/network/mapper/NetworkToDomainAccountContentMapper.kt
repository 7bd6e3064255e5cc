package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContent
import com.obvador.platform.component.account.data.datasource.network.model.NetworkProfile
import com.obvador.platform.component.account.domain.model.AccountContentItem

/**
 * Mapper to convert [NetworkAccountContent] into [AccountContentItem] domain model.
 */
interface NetworkToDomainAccountContentMapper {
    /**
     * See [com.obvador.platform.component.account.domain.model.AccountContentItem];
     *
     * @param networkAccountContent The network account content to map to domain.
     * @return The mapped domain account content item.
     */
    fun toDomainAccount(
        networkAccountContent: NetworkAccountContent,
        networkProfile: NetworkProfile?
    ): AccountContentItem?
}
