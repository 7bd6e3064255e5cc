/*
 * Maps an AccountItem.LoginRegister into observable row fields and forwards login and register
 * taps to the shared screen-level model. setContent must run before views read the fields, since
 * each field stays unset until then.
 */
package com.obvador.platform.view.account.account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.account.account.model.AccountItem

/**
 * openLogin and openRegister add no logic here and go straight to the screen-level model.
 */
internal class AccountActionsViewModelImpl(
    private val viewModel: AccountViewModel
) : AccountActionsViewModel {

    /**
     * This is kept outside the interface, so views that see only AccountActionsViewModel cannot
     * observe the raw item.
     */
    val content = MutableLiveData<AccountItem.LoginRegister>()
    override val subtitle = MutableLiveData<String>()

    override val leadingIconRes = MutableLiveData<Int?>()
    override val trailingIconRes = MutableLiveData<Int?>()

    /**
     * Each call overwrites all four fields, so a rebound row keeps nothing from its previous item.
     * A null imageSize sets both icon fields to null.
     */
    override fun setContent(uiAccountContent: AccountItem.LoginRegister) {
        content.value = uiAccountContent
        subtitle.value = uiAccountContent.imageUrl
        leadingIconRes.value = uiAccountContent.imageSize?.width
        trailingIconRes.value = uiAccountContent.imageSize?.height
    }

    override fun openLogin() {
        viewModel.openLogin()
    }

    override fun openRegister() {
        viewModel.openRegister()
    }
}
