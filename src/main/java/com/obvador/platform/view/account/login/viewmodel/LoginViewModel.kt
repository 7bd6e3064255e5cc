/*
 * Drives the login form: submitForm acts only on a successful field result, setting isLoading,
 * building Credentials from this view model through the mapper and subscribing to the Login
 * interactor. handleSubscription receives the PoqResult, clears isLoading, then either emits
 * loginSuccess and records the login with AccountAnalytics or passes the AccountError to error.
 * Each subscription is added to the inherited disposables.
 */
package com.obvador.platform.view.account.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.account.domain.analytics.AccountAnalytics
import com.obvador.platform.component.account.domain.interactor.Login
import com.obvador.platform.component.account.domain.model.AccountError
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.view.account.inputform.ui.InputFormItem
import io.reactivex.rxkotlin.addTo

internal class LoginViewModel(
    private val viewModelToCredentialsMapper: Mapper<Credentials, LoginViewModelApi>,
    private val login: Login,
    private val accountTracker: AccountAnalytics
) : DisposableViewModel(), LoginViewModelApi {

    override val emailInput = MutableLiveData<String>()
    override val passwordInput = MutableLiveData<String>()
    override val isLoading = MutableLiveData(false)
    override val loginSuccess = SingleEventLiveData<Unit>()
    override val error = SingleEventLiveData<AccountError>()
    override val formState = MutableLiveData<Any>()

    //region LoginViewModel
    override fun submitForm(fieldResultInput: PoqResult<Unit, List<InputFormItem<*>>>) {
        // A Failure field result does nothing: no request is made and isLoading keeps its current
        // value.
        if (fieldResultInput is PoqResult.Success) {
            isLoading.value = true

            // The mapper is given this view model itself as its source, so Credentials come from
            // the view model's state at submit time.
            login(viewModelToCredentialsMapper.map(this))
                .subscribe(this::handleSubscription)
                .addTo(disposables)
        }
    }
    //endregion

    //region privateFunctions
    private fun handleSubscription(result: PoqResult<UserId, AccountError>) {
        // Cleared before branching, so both success and failure end the loading state.
        isLoading.value = false

        when (result) {
            is PoqResult.Success -> {
                loginSuccess.value = Unit
                accountTracker.trackLogin(result.value.poqUserId)
            }

            is PoqResult.Failure -> {
                showError(result.error)
            }
        }
    }

    private fun showError(accountError: AccountError) {
        error.value = accountError
    }
    //endregion
}
