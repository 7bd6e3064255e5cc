/*
 * Contract for a title row whose single observable text comes from an AccountItem.Title.
 */
package com.obvador.platform.view.account.account.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.account.account.model.AccountItem

internal interface AccountHeaderViewModel {

    val title: LiveData<String>

    fun setContent(uiAccountContent: AccountItem.Title)
}
