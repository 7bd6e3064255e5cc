/*
 * Contract for a spacer row that only receives its AccountItem.Space.
 */
package com.obvador.platform.view.account.account.viewmodel

import com.obvador.platform.view.account.account.model.AccountItem

internal interface AccountSectionViewModel {

    fun setContent(uiAccountContent: AccountItem.Space)
}
