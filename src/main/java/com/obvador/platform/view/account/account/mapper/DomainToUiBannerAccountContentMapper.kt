/*
 * Copies a domain banner entry field by field into its UI counterpart, keeping id, title, image
 * address, image size and custom data.
 */
package com.obvador.platform.view.account.account.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.view.account.account.model.AccountItem

internal class DomainToUiBannerAccountContentMapper :
    Mapper<AccountItem.Banner, AccountContentItem.Banner> {
    override fun map(origin: AccountContentItem.Banner): AccountItem.Banner {
        // No value is changed or defaulted, so the domain content reaches the UI as it is.
        return AccountItem.Banner(
            id = origin.id,
            title = origin.title,
            imageUrl = origin.imageUrl,
            imageSize = origin.imageSize,
            customData = origin.customData,
        )
    }
}
