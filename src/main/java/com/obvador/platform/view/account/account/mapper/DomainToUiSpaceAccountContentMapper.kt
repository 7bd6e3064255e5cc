/*
 * Maps a domain space entry to the UI space item, copying its id and custom data.
 */
package com.obvador.platform.view.account.account.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.view.account.account.model.AccountItem

internal class DomainToUiSpaceAccountContentMapper :
    Mapper<AccountItem.Space, AccountContentItem.Space> {
    override fun map(origin: AccountContentItem.Space): AccountItem.Space {
        // Nothing is derived, and both values pass through as they are.
        return AccountItem.Space(
            id = origin.id,
            customData = origin.customData,
        )
    }
}
