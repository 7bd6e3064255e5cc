/*
 * Splits an AccountItem.Welcome into name fields for display: the first name goes to subtitle and
 * the last name to description.
 */
package com.obvador.platform.view.account.account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.account.account.model.AccountItem

internal class AccountFooterViewModelImpl : AccountFooterViewModel {

    val content = MutableLiveData<AccountItem.Welcome>()
    override val subtitle = MutableLiveData<String>()

    /**
     * This is not in the interface, so only code that holds the impl type sees the last name.
     */
    val description = MutableLiveData<String>()

    override fun setContent(uiAccountContent: AccountItem.Welcome) {
        content.value = uiAccountContent
        subtitle.value = uiAccountContent.firstName
        description.value = uiAccountContent.lastName
    }
}
