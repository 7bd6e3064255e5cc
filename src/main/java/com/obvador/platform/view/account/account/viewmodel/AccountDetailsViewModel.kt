/*
 * Public contract for a link row. It exposes the row's item, title and badge count as LiveData and
 * accepts a deep-link result to act on.
 */
package com.obvador.platform.view.account.account.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.account.account.model.AccountItem

interface AccountDetailsViewModel {

    val title: LiveData<String>
    val content: LiveData<AccountItem.Link>
    val badgeCount: LiveData<Int>

    fun setContent(uiAccountContent: AccountItem.Link)
    fun handleDeepLink(poqResultDeepLink: PoqResult<DeepLink, PoqError>)
}
