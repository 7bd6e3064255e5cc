/*
 * Builds the UI logout item from the domain one by copying only its id and custom data.
 */
package com.obvador.platform.view.account.account.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.view.account.account.model.AccountItem

internal class DomainToUiLogoutAccountContentMapper :
    Mapper<AccountItem.Logout, AccountContentItem.Logout> {
    override fun map(origin: AccountContentItem.Logout): AccountItem.Logout {
        // No other field is read, so nothing else from the domain entry reaches the UI.
        return AccountItem.Logout(
            id = origin.id,
            customData = origin.customData,
        )
    }
}
