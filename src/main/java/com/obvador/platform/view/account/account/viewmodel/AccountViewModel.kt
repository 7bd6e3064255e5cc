package com.obvador.platform.view.account.account.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.account.account.model.AccountItem

internal interface AccountViewModel {

    /**
     * This is a plain Boolean, not LiveData, so it cannot be observed for changes.
     */
    val isInitialized: Boolean
    val isLoading: LiveData<Boolean>
    val items: LiveData<List<AccountItem>>
    /**
     * Nullable, so observers must handle a null link.
     */
    val link: LiveData<DeepLink?>
    val iconRes: LiveData<Int>
    val error: LiveData<PoqError>

    /**
     * These events carry Unit, so observers react to the emission itself and not to a value.
     */
    val navigationEvent: LiveData<Unit>
    val dismissEvent: LiveData<Unit>
    val errorEvent: LiveData<PoqError>

    fun onStart()
    fun refresh()
    fun onDismiss()
    fun onRetry()
    fun handleDeepLink(poqResultDeepLink: PoqResult<DeepLink, PoqError>)
}
