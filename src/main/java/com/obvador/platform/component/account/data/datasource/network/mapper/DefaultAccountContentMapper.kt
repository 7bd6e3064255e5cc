/*
 * Implements AccountContentWithProfileMapper with a mapping that never produces a custom item,
 * whatever content or profile it receives.
 */
package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContent
import com.obvador.platform.component.account.data.datasource.network.model.NetworkProfile
import com.obvador.platform.component.account.domain.model.AccountContentItem

/**
 * Default mapper that implements the [AccountContentWithProfileMapper].
 */
class DefaultAccountContentMapper : AccountContentWithProfileMapper {
    /**
     * Both arguments are ignored, so callers get null for every input and must treat it as no
     * custom item.
     */
    override fun toDomainAccount(networkAccountContent: NetworkAccountContent, networkProfile: NetworkProfile?): AccountContentItem.CustomItem? {
        return null
    }
}
