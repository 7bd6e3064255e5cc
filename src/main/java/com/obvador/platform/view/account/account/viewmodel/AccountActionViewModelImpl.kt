/*
 * Stores the logout row's item as observable state and passes taps to the screen-level
 * AccountViewModel, which other row models also hold.
 */
package com.obvador.platform.view.account.account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.account.account.model.AccountItem

internal class AccountActionViewModelImpl(
    private val viewModel: AccountViewModel
) : AccountActionViewModel {

    /**
     * This is public but not part of the interface, so only code that holds the impl type can
     * observe it.
     */
    val content = MutableLiveData<AccountItem.Logout>()

    override fun setContent(uiAccountContent: AccountItem.Logout) {
        content.value = uiAccountContent
    }

    /**
     * Delegates to the screen-level model's logout and changes no local state.
     */
    override fun onAction() {
        viewModel.logout()
    }
}
