/*
 * Contract for a row bound to AccountItem.Logout, with a single tap action.
 */
package com.obvador.platform.view.account.account.viewmodel

import com.obvador.platform.view.account.account.model.AccountItem

internal interface AccountActionViewModel {

    fun setContent(uiAccountContent: AccountItem.Logout)
    fun onAction()
}
