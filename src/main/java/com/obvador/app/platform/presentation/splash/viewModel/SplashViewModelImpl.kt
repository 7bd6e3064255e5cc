/*
 * Coordinates the splash launch. setLaunchData stores how the app was opened, then starts watching
 * connectivity and the nested splash view model's state. Each connected emission asks the nested
 * model to load and records an analytics event for the launch source; a disconnected one posts
 * offlineEvent. Splash states are mapped to screen events, and Success either forwards the stored
 * deeplink to linksViewModel or posts fallbackEvent. The state observer is attached with
 * observeForever, so onCleared must remove it and clear the nested model.
 */
package com.obvador.app.platform.presentation.splash.viewModel

import androidx.lifecycle.Observer
import com.obvador.app.platform.domain.analytics.v2.content.ContentAnalytics
import com.obvador.app.platform.domain.interactor.connection.ObserveConnectionStatus
import com.obvador.app.platform.domain.interactor.splash.model.SplashState
import com.obvador.app.platform.view.base.BaseViewModel
import com.obvador.app.platform.view.base.addDisposable
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.content.links.viewmodel.LinksViewModel

class SplashViewModelImpl(
    private val isConnectedStreamUseCase: ObserveConnectionStatus,
    private val contentTracker: ContentAnalytics,
    override val splashViewModel: SplashViewModel,
    override val linksViewModel: LinksViewModel
) : BaseViewModel(),
    SplashViewModelContract {

    private var deeplinkData: PoqResult<String, PoqError>? = null
    private var pushMessage: String? = null
    private var pushId: Int? = null

    /**
     * This reference is kept so onCleared can remove the observer, because observeForever has no
     * lifecycle that would detach it automatically.
     */
    private var splashStateObserver: Observer<SplashState>? = null

    override val offlineEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    override val maintenanceEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    override val updateRequiredEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    override val connectionErrorEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    override val fallbackEvent: SingleEventLiveData<Unit> = SingleEventLiveData()

    override fun setLaunchData(deeplink: PoqResult<String, PoqError>?, pushMessage: String?, pushId: Int?) {
        deeplinkData = deeplink
        this.pushMessage = pushMessage
        this.pushId = pushId

        // Both the connection handler and the state observer read the fields assigned just above,
        // so those fields must be set before either starts.
        checkConnection()
        observeSplashState()
    }

    private fun checkConnection() {
        isConnectedStreamUseCase.execute()
            .subscribe { handleConnectionResult(it) }
            .addDisposable(this)
    }

    private fun handleConnectionResult(isConnected: Boolean) {
        // Every emission of the stream is handled, so a false arriving after a true still posts
        // offlineEvent.
        if (isConnected) onConnectionAvailable() else offlineEvent.postValue(Unit)
    }

    private fun onConnectionAvailable() {
        splashViewModel.subscribeToSplash()
        trackNavigationSource()
    }

    private fun observeSplashState() {
        splashStateObserver = Observer<SplashState> { splashState ->
            when (splashState) {
                SplashState.Initial -> maintenanceEvent.postValue(Unit)
                SplashState.Loading -> updateRequiredEvent.postValue(Unit)
                SplashState.Failure -> connectionErrorEvent.postValue(Unit)
                // Only Success leads to navigation; each other state posts its own single screen
                // event.
                SplashState.Success -> navigateToDeeplink()
            }
        }.also { splashViewModel.splashState.observeForever(it) }
    }

    private fun navigateToDeeplink() {
        val deeplinkLink = deeplinkData
        if (deeplinkLink != null) {
            // A failed deeplink result is still forwarded here; only a null one falls back.
            linksViewModel.onDeepLinkResult(deeplinkLink)
        } else {
            fallbackEvent.postValue(Unit)
        }
    }

    private fun trackNavigationSource() {
        when {
            // The order of these checks sets precedence: with both a deeplink and a push message
            // present, only the deeplink launch is tracked.
            deeplinkData != null -> trackDeeplinkLaunch()
            pushMessage != null -> trackPushLaunch()
            else -> trackDirectLaunch()
        }
    }

    private fun trackDirectLaunch() {
        contentTracker.track("direct", "")
    }

    private fun trackDeeplinkLaunch() {
        // A deeplink result that is not a Success is still tracked as a deeplink launch, but with
        // an empty link.
        val link = (deeplinkData as? PoqResult.Success)?.value ?: ""
        contentTracker.track("deeplink", link)
    }

    private fun trackPushLaunch() {
        contentTracker.track("push", pushMessage ?: "")
    }

    /**
     * The forever observer is removed first. The nested splash model is then cleared explicitly,
     * because this class holds it directly. The base class clean-up runs last.
     */
    override fun onCleared() {
        splashStateObserver?.let {
            splashViewModel.splashState.removeObserver(it)
        }
        splashViewModel.onCleared()
        super.onCleared()
    }
}
