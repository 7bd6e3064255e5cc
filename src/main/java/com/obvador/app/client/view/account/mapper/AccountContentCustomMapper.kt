package com.obvador.app.client.view.account.mapper

import com.obvador.app.client.view.account.model.LoyaltyHeader
import com.obvador.platform.view.account.account.model.AccountItem
import java.util.UUID

class AccountContentCustomMapper() {

    private companion object {
        const val ACCOUNT_HEADER_ID = 1
    }

    private fun toAccountContentModel(origin: List<AccountItem>): LoyaltyHeader {
        // origin must be non-empty, since first() throws NoSuchElementException otherwise. The
        // first item is both the title and one of the seven items of the section.
        val items = origin.take(7)
        return LoyaltyHeader(
            links = items,
            accountContent = origin.first()
        )
    }

    fun buildAccountContent(origin: List<AccountItem>): AccountItem.Custom {
        return AccountItem.Custom(
            itemType = ACCOUNT_HEADER_ID,
            id = UUID.randomUUID().toString(),
            customData = toAccountContentModel(origin)
        )
    }
}
