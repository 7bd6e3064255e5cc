/*
 * Connects the sign-in screen to the store. A login builds credentials from the form together with
 * the configured site key and endpoint URL, then dispatches the login start. Three collectors
 * follow loading, login errors and the access token, closing the screen once a token is held.
 */
package com.quatato.android.infrastructure.login

import com.quatato.android.domain.authentication.clientCredentials
import com.quatato.android.infrastructure.authentication.AuthenticationAction
import com.quatato.android.infrastructure.authentication.hasAccessTokenSelector
import com.quatato.android.infrastructure.configuration.endpointUrl
import com.quatato.android.infrastructure.configuration.siteKey
import com.quatato.android.state.SdkState
import com.quatato.android.state.map
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.mvp.BasePresenter
import com.quatato.sdk.state.FlowStore
import com.quatato.sdk.state.stateEvents
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Drives the admin sign-in screen from state: a sign-in dispatches the login with the configured
 * site and host, the screen shows the loading and error state, and it closes once a token is held.
 */
class StateConnectedLoginPresenter(
    private val store: FlowStore<SdkState>,
    logger: Logger,
    dispatchers: CoroutineDispatchers
) : BasePresenter<LoginPresenter>(logger, dispatchers), LoginView {

    override fun login(username: String, password: String, rememberMe: Boolean) {
        val state = store.getState()
        // When no credentials can be built, the error is shown and nothing is dispatched. With no
        // view attached, the Elvis operator still returns Unit.
        val credentials = clientCredentials(username, password, siteKey(state), endpointUrl(state)) ?: return view?.showError() ?: Unit
        view?.hideKeyboard()
        // Keeping the remember-me choice in the action lets the login flow decide whether to store
        // the credentials.
        store.dispatch(AuthenticationAction.PerformLoginStart(credentials, rememberMe))
    }

    override fun acknowledgeError() {
        view?.clearFields()
        view?.showLoginScreen()
    }

    override fun close() {
        // The store is told first, then the screen closes.
        store.dispatch(LoginScreenAction.CloseLoginScreen)
        view?.close()
    }

    override fun attach(theView: LoginPresenter) {
        super.attach(theView)
        try {
            presenterScope.launch {
                // The button is disabled while loading, so a second sign-in cannot start during
                // the first.
                store.stateEvents.map(LoginSelectors.loginLoading).distinctUntilChanged().collect { loading ->
                    view?.setLoading(loading)
                    view?.setLoginEnabled(!loading)
                }
            }
            presenterScope.launch {
                // An error code or a throwable on its own is enough to show the error. Clearing
                // both does not hide the message; acknowledgeError does that.
                store.stateEvents.map(LoginSelectors.loginError).distinctUntilChanged().collect { (code, error) ->
                    if (code != null || error != null) view?.showError()
                }
            }
            presenterScope.launch {
                // Any state with an access token closes the screen, including one present when the
                // screen opens.
                store.stateEvents.map(hasAccessTokenSelector).distinctUntilChanged().collect { signedIn ->
                    if (signedIn) view?.finishLogin()
                }
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }
}
