/*
 * Exposes connection status as LiveData and passes non-empty log messages to the miscellaneous
 * tracker. The connection stream is subscribed in onStart, and each emission is posted to
 * isConnected. The subscription is added to compositeDisposable, which comes from BaseViewModel.
 */
package com.obvador.core.presentation.shared

import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousTracker
import com.obvador.app.platform.domain.interactor.connection.ObserveConnectionStatus
import com.obvador.app.platform.view.base.BaseViewModel
import io.reactivex.rxkotlin.addTo

/**
 * ViewModel that publishes connectivity updates to views and forwards logging events to the tracker.
 */
class ConnectivityViewModel(
    private val isConnectedStreamUseCase: ObserveConnectionStatus,
    private val miscellaneousTracker: MiscellaneousTracker
) : BaseViewModel(), ConnectivityView {
    override val isConnected: MutableLiveData<Boolean> = MutableLiveData()

    override fun onStart() {
        super.onStart()
        observeConnection()
    }

    private fun observeConnection() {
        // postValue lets emissions arrive on any thread; only the last value posted before the
        // main thread runs is delivered.
        isConnectedStreamUseCase.execute()
            .subscribe {
                isConnected.postValue(it)
            }
            .addTo(compositeDisposable)
    }

    // region Logging events
    override fun logInfo(message: String?) {
        // Null and empty messages are dropped; info messages go to trackMenuOpened and warnings to
        // trackScreenName.
        message?.let { if (it.isNotEmpty()) miscellaneousTracker.trackMenuOpened(it) }
    }

    override fun logWarning(message: String?) {
        message?.let { if (it.isNotEmpty()) miscellaneousTracker.trackScreenName(it) }
    }
    // endregion
}
