/*
 * Contract for a welcome row that exposes one observable subtitle string filled from an
 * AccountItem.Welcome.
 */
package com.obvador.platform.view.account.account.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.account.account.model.AccountItem

internal interface AccountFooterViewModel {

    val subtitle: LiveData<String>

    fun setContent(uiAccountContent: AccountItem.Welcome)
}
