/*
 * Extends a delegated login view model with a login flow that drives the loading, error and
 * success LiveData, and with reading and clearing a stored account e-mail. submitForm starts a
 * login only after the form fields validate. The login result comes back on the main thread to
 * handleSubscription, which ends loading and then either publishes the error or tracks the login.
 * On success it passes the user id to sendLoginProperties, which sends a login interaction for
 * named user ids and then sets loginSuccess. The exposed LiveData are cast to MutableLiveData so
 * that this class can write them.
 */
package com.obvador.app.client.view.account.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvador.app.client.domain.interactor.AccountIdProvider
import com.obvador.app.client.domain.repository.AccountRepository
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.account.domain.analytics.AccountAnalytics
import com.obvador.platform.component.account.domain.interactor.Login
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.component.account.domain.model.LoginError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.view.account.inputform.ui.InputFormItem
import com.obvador.platform.view.account.login.viewmodel.LoginViewModelApi
import com.quatato.mobile.interactions.DeepLinkInteractions
import com.quatato.mobile.interactions.InteractionPath
import com.quatato.mobile.trySendInteraction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.launch
import java.net.URI

class LiverpoolFCLoginViewModel(
    private val delegate: LoginViewModelApi,
    private val customAccountRepository: AccountRepository,
    private val viewModelToCredentialsMapper: Mapper<Credentials, LoginViewModelApi>,
    private val login: Login,
    private val accountTracker: AccountAnalytics,
    private val getMyLfcId: AccountIdProvider
) : DisposableViewModel(), LoginViewModel, LoginViewModelApi by delegate {

    /**
     * The send sits inside try so that any exception from building or sending the interaction is
     * swallowed. loginSuccess is set after the try, so a failed send still signals success.
     * Running in viewModelScope ties the coroutine to the view model's lifetime.
     */
    private fun sendProperties(customerId: String, customerEmail: String) {
        viewModelScope.launch {
            try {
                val interaction = DeepLinkInteractions.Builder().apply {
                    path(InteractionPath(URI("/loginSuccessful")))
                    tags(mapOf("customerid" to customerId, "customeremail" to customerEmail))
                }.build()
                trySendInteraction(false, interaction)
            } catch (ignored: Exception) {
                // Failure operation: We do not track the error
            }
            (loginSuccess as MutableLiveData<Unit>).value = Unit
        }
    }

    /**
     * Called on the main thread because of observeOn in submitForm, so the LiveData assignments
     * are made there. isLoading is reset before branching, so both outcomes end the loading state.
     */
    private fun handleSubscription(result: PoqResult<UserId, LoginError>) {
        (isLoading as MutableLiveData<Boolean>).value = false
        when (result) {
            is PoqResult.Failure -> {
                (error as MutableLiveData<LoginError>).value = result.error
            }
            is PoqResult.Success -> {
                // Tracking always uses poqUserId, even when sendLoginProperties picks a different
                // customer id.
                accountTracker.trackLogin(result.value.poqUserId)
                // loginSuccess is set only through this path, not here directly.
                sendLoginProperties(result.value)
            }
        }
    }

    private fun sendLoginProperties(userId: UserId) {
        // A non-empty account id from the provider wins. For example, a provider value of "" with
        // poqUserId "u1" gives "u1".
        val customerId = getMyLfcId.getAccountId().takeIf { it.isNotEmpty() } ?: userId.poqUserId
        // Only these two named variants send properties; any other UserId never reaches
        // loginSuccess.
        when (userId) {
            is UserId.NamedUserId.NamedToken -> {
                sendProperties(customerId, userId.username)
            }
            is UserId.NamedUserId.Credentials -> {
                sendProperties(customerId, userId.username)
            }
            else -> Unit
        }
    }

    override fun loadCustomAccountMessage() {
        // An empty e-mail leaves the current e-mail input unchanged.
        customAccountRepository.getAccountEmail().takeIf { it.isNotEmpty() }?.let {
            emailInput.value = it
        }
    }

    /**
     * Storing an empty e-mail makes a later loadCustomAccountMessage leave the e-mail input
     * untouched.
     */
    override fun clearCustomAccount() {
        customAccountRepository.setAccountEmail("")
    }

    override fun submitForm(fieldResultInput: PoqResult<Unit, List<InputFormItem<*>>>) {
        // A Failure, meaning invalid fields, does nothing: no loading flag is set and no login
        // call is made.
        if (fieldResultInput is PoqResult.Success) {
            (isLoading as MutableLiveData<Boolean>).value = true
            // The view model itself is given to the mapper to build Credentials. The subscription
            // is added to disposables.
            login(viewModelToCredentialsMapper.map(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleSubscription)
                .addTo(disposables)
        }
    }
}
