package com.obvador.app.client.view.account.editprofile.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import com.obvador.app.client.view.account.viewmodel.WebRegistrationContract
import com.obvador.app.client.view.checkout.webcheckout.viewmodel.WebCheckoutContract
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.model.Cookie
import com.obvador.platform.poqresult.PoqError

/**
 * The implementation of [EditProfileViewModel] states and operations
 */
class EditProfileViewModelImpl(
    private val webAccountEventsViewModel: WebRegistrationContract,
    private val webCookiesViewModel: WebCheckoutContract
) : DisposableViewModel(), EditProfileViewModel {

    /** Whether [initialize] has been called */
    private var initialized = false

    /** The viewModel's errors */
    private val error: LiveData<PoqError> = webCookiesViewModel.error

    /** Expose the events to go to the next page */
    override val continueEvents: LiveData<Unit> = webAccountEventsViewModel.continueEvents

    /** Expose the events to go to the end of the flow */
    override val finishEvents: LiveData<Unit> = webAccountEventsViewModel.finishEvents

    /**  Expose the session cookies, that the webview needs to load the requested page */
    override val cookieList: LiveData<List<Cookie>> = webCookiesViewModel.cookieList

    /** Exposes the status of the loading request to get the session cookies */
    override val loading: LiveData<Boolean> = webCookiesViewModel.loading

    /**
     * Checks if the ViewModel has been initialized.
     */
    override fun isInitialized(): Boolean {
        return initialized
    }

    /**
     * Begins the initialization process for the webview
     * Starts observing the data source with the events, and retrieves the session cookies
     */
    override fun initialize() {
        // The flag is set before the requests start, so isInitialized already reports true while
        // they run.
        setInitialized(true)
        // Starts the source of continueEvents and finishEvents; nothing is emitted on them before
        // this call.
        webAccountEventsViewModel.startObservingWebRegistration()
        // Starts the session cookies request that feeds cookieList and loading.
        webCookiesViewModel.initialize()
    }

    /**
     * Public only so tests can put the ViewModel in either state without running initialize.
     */
    @VisibleForTesting
    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }
}
