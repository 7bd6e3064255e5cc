/*
 * Turns a domain custom entry into a UI custom item, carrying over its id and custom data.
 */
package com.obvador.platform.view.account.account.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.view.account.account.model.AccountItem

internal class DomainToUiCustomAccountContentMapper :
    Mapper<AccountItem.Custom, AccountContentItem.CustomItem> {

    override fun map(origin: AccountContentItem.CustomItem): AccountItem.Custom {
        // The item type is always set to 0 here and is never read from the domain entry.
        return AccountItem.Custom(
            itemType = 0,
            id = origin.id,
            customData = origin.customData
        )
    }
}
