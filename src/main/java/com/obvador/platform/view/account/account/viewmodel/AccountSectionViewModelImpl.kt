/*
 * Keeps the bound AccountItem.Space in LiveData. It has no derived fields or actions beyond
 * holding that item.
 */
package com.obvador.platform.view.account.account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.account.account.model.AccountItem

internal class AccountSectionViewModelImpl : AccountSectionViewModel {

    val content = MutableLiveData<AccountItem.Space>()

    override fun setContent(uiAccountContent: AccountItem.Space) {
        content.value = uiAccountContent
    }
}
