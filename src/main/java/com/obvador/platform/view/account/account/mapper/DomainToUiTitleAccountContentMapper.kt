/*
 * Copies a domain title entry into the UI title item, keeping its id, title text and custom data.
 */
package com.obvador.platform.view.account.account.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.view.account.account.model.AccountItem

internal class DomainToUiTitleAccountContentMapper :
    Mapper<AccountItem.Title, AccountContentItem.Title> {
    override fun map(origin: AccountContentItem.Title): AccountItem.Title {
        // No formatting is applied, so the title stays exactly as the domain holds it.
        return AccountItem.Title(
            id = origin.id,
            title = origin.title,
            customData = origin.customData,
        )
    }
}
