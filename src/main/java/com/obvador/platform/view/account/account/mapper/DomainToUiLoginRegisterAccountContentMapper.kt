/*
 * Copies a domain login/register entry into its UI form, keeping id, image address, image size and
 * custom data.
 */
package com.obvador.platform.view.account.account.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.view.account.account.model.AccountItem

internal class DomainToUiLoginRegisterAccountContentMapper :
    Mapper<AccountItem.LoginRegister, AccountContentItem.LoginRegister> {
    override fun map(origin: AccountContentItem.LoginRegister): AccountItem.LoginRegister {
        // Every value passes through unchanged, and no title or default is added.
        return AccountItem.LoginRegister(
            id = origin.id,
            imageUrl = origin.imageUrl,
            imageSize = origin.imageSize,
            customData = origin.customData,
        )
    }
}
