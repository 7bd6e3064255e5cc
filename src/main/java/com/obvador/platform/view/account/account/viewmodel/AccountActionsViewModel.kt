package com.obvador.platform.view.account.account.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.account.account.model.AccountItem

/**
 * Row state for AccountItem.LoginRegister. The impl forwards openLogin and openRegister to the
 * screen-level model.
 */
internal interface AccountActionsViewModel {

    val subtitle: LiveData<String>
    val leadingIconRes: LiveData<Int?>
    val trailingIconRes: LiveData<Int?>

    fun setContent(uiAccountContent: AccountItem.LoginRegister)
    fun openRegister()
    fun openLogin()
}
