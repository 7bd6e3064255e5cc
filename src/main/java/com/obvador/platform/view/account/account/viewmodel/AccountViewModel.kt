package com.obvador.platform.view.account.account.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.account.account.model.AccountItem

interface AccountViewModel {

    /**
     * This is a plain Boolean, not LiveData, so it cannot be observed for changes.
     */
    val isInitialized: Boolean
    fun isLoading(): LiveData<Boolean>
    fun getItems(): LiveData<List<AccountItem>>
    fun getLink(): LiveData<DeepLink>
    fun getIconRes(): LiveData<Int>
    fun getError(): LiveData<PoqError>

    /**
     * These events carry Unit, so observers react to the emission itself and not to a value.
     */
    fun getNavigationEvent(): LiveData<Unit>
    fun getDismissEvent(): LiveData<Unit>
    fun getErrorEvent(): LiveData<PoqError>

    fun onStart()
    fun refresh()
    fun onDismiss()
    fun onRetry()
    fun handleDeepLink(poqResultDeepLink: PoqResult<DeepLink, PoqError>)
}
