/*
 * Adapts a web registration contract for the register screen. Both LiveData streams come straight
 * from that contract. startRegistration marks the model initialized, then starts observing web
 * registration.
 */
package com.obvador.app.client.view.account.register.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.app.client.view.account.viewmodel.WebRegistrationContract
import com.obvador.core.presentation.viewmodel.DisposableViewModel

class RegisterViewModel(
    private val webAccountEventsViewModel: WebRegistrationContract
) : DisposableViewModel(), RegisterViewModelContract {

    override var isInitialized: Boolean = false

    override val navigationEvents: LiveData<Unit> = webAccountEventsViewModel.continueEvents

    override val registerUrl: LiveData<String> = webAccountEventsViewModel.snackbarMessages

    override fun startRegistration() {
        // The flag is set before observation starts and nothing here resets it.
        isInitialized = true
        webAccountEventsViewModel.startObservingWebRegistration()
    }
}
