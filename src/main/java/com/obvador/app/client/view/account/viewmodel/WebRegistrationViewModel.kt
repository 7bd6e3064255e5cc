/*
 * Listens to web registration events on the main thread and maps continue, registered, error and
 * finish events to one-shot UI events. A registration first hashes the email to SHA-256 in Base64
 * and sends it to the sign-up tracker. Only when that stream emits is the email stored and shown
 * in a snackbar, while errors go to resultEvents. Nothing happens until
 * startObservingWebRegistration is called, and every subscription is added to disposables.
 */
package com.obvador.app.client.view.account.viewmodel

import com.obvador.app.client.domain.interactor.DynamicYieldByEmail
import com.obvador.app.client.domain.interactor.Sha256Hasher
import com.obvador.app.client.domain.interactor.WebRegistrationProvider
import com.obvador.app.client.domain.model.WebAccountEvent
import com.obvador.app.client.domain.repository.AccountRepository
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.poqresult.PoqError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class WebRegistrationViewModel(
    private val observeWebRegistrationEvents: WebRegistrationProvider,
    private val accountRepository: AccountRepository,
    private val trackSignupEvent: DynamicYieldByEmail,
    private val encryptText: Sha256Hasher
) : DisposableViewModel(), WebRegistrationContract {

    /**
     * Carries registration errors; unlike the other event streams it is not part of the contract.
     */
    val resultEvents: SingleEventLiveData<PoqError> = SingleEventLiveData()

    override val continueEvents: SingleEventLiveData<Unit> = SingleEventLiveData()

    override val snackbarMessages: SingleEventLiveData<String> = SingleEventLiveData()

    override val finishEvents: SingleEventLiveData<Unit> = SingleEventLiveData()

    private fun storeAccountEmail(accountEmail: String) {
        snackbarMessages.value = accountEmail
        accountRepository.setAccountEmail(accountEmail)
    }

    private fun trackRegistration(email: String) {
        // The tracker receives the hashed email, not the raw one. The raw email is stored once the
        // tracker emits, on the main thread, where setting a LiveData value is allowed.
        encryptText.sha256Base64(email)
            .let { trackSignupEvent.getDynamicYieldByEmail(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                storeAccountEmail(email)
            }.addTo(disposables)
    }

    private fun handleWebAccountResponse(event: WebAccountEvent) {
        when (event) {
            is WebAccountEvent.Continue -> {
                continueEvents.value = Unit
            }
            is WebAccountEvent.Registered -> {
                trackRegistration(event.email)
            }
            is WebAccountEvent.Error -> {
                resultEvents.value = event.error
            }
            is WebAccountEvent.Finish -> {
                finishEvents.value = Unit
            }
        }
    }

    override fun startObservingWebRegistration() {
        observeWebRegistrationEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleWebAccountResponse)
            .addTo(disposables)
    }
}
