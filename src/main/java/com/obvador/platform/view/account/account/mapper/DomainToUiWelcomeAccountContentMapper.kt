/*
 * Copies a domain welcome entry into the UI welcome item, carrying id, first name, last name and
 * custom data.
 */
package com.obvador.platform.view.account.account.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.view.account.account.model.AccountItem

internal class DomainToUiWelcomeAccountContentMapper :
    Mapper<AccountItem.Welcome, AccountContentItem.Welcome> {
    override fun map(origin: AccountContentItem.Welcome): AccountItem.Welcome {
        // The two name parts stay separate, and this mapper never joins or formats them.
        return AccountItem.Welcome(
            id = origin.id,
            firstName = origin.firstName,
            lastName = origin.lastName,
            customData = origin.customData,
        )
    }
}
