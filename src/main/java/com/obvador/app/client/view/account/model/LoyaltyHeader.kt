/*
 * Pairs a list of account item links with one account content item.
 */
package com.obvador.app.client.view.account.model

import com.obvador.platform.view.account.account.model.AccountItem

data class LoyaltyHeader(val links: List<AccountItem>, val accountContent: AccountItem)
