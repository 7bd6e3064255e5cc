/*
 * Stores an AccountItem.Title and copies its title text into observable state. Each setContent
 * call replaces both values together.
 */
package com.obvador.platform.view.account.account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.account.account.model.AccountItem

internal class AccountHeaderViewModelImpl : AccountHeaderViewModel {

    val content = MutableLiveData<AccountItem.Title>()
    override val title = MutableLiveData<String>()

    override fun setContent(uiAccountContent: AccountItem.Title) {
        content.value = uiAccountContent
        title.value = uiAccountContent.title
    }
}
