/*
 * Screen-level contract held by the row models. It publishes the item list along with loading,
 * badge, link and error state and the navigation and error events. It takes logout, login,
 * register and deep-link calls forwarded by the rows, plus onRetry.
 */
package com.obvador.platform.view.account.account.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.account.account.model.AccountItem

interface AccountViewModel {

    val isInitialized: Boolean
    fun isLoading(): LiveData<Boolean>
    fun getItems(): LiveData<List<AccountItem>>
    fun getLink(): LiveData<DeepLink>
    fun getBadgeCount(): LiveData<Int>
    fun getError(): LiveData<PoqError>

    fun getRegisterEvent(): LiveData<Unit>
    fun getLoginEvent(): LiveData<Unit>
    fun getErrorEvent(): LiveData<PoqError>

    fun logout()
    fun openLogin()
    fun openRegister()
    fun onRetry()
    fun handleDeepLink(poqResultDeepLink: PoqResult<DeepLink, PoqError>)
}
