/*
 * Binds an AccountItem.Link to title and badge LiveData. It passes deep-link results, success and
 * failure alike, to the shared screen-level model without inspecting them.
 */
package com.obvador.platform.view.account.account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.account.account.model.AccountItem

internal class AccountDetailsViewModelImpl(
    private val viewModel: AccountViewModel
) : AccountDetailsViewModel {

    override val content = MutableLiveData<AccountItem.Link>()
    override val title = MutableLiveData<String>()
    override val badgeCount = MutableLiveData<Int>()

    override fun handleDeepLink(poqResultDeepLink: PoqResult<DeepLink, PoqError>) {
        viewModel.handleDeepLink(poqResultDeepLink)
    }

    /**
     * Here content is part of the interface, so bound views can read the whole Link item as well
     * as its title and badge count.
     */
    override fun setContent(uiAccountContent: AccountItem.Link) {
        content.value = uiAccountContent
        title.value = uiAccountContent.title
        badgeCount.value = uiAccountContent.badgeCount
    }
}
