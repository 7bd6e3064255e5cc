package com.obvador.app.client.view.splash.viewmodel

import com.obvador.app.client.domain.interactor.splash.SplashDestination
import com.obvador.app.platform.domain.interactor.splash.model.SplashState
import com.obvador.app.platform.domain.models.RepositoryModel
import com.obvador.app.platform.model.DialogMessage
import com.obvador.app.platform.presentation.splash.viewModel.SplashViewModel as SplashViewModelContract
import com.obvador.app.platform.presentation.system.DialogMessageFactory
import com.obvador.app.platform.view.base.BaseViewModel
import com.obvador.app.platform.view.base.addToDisposables
import com.obvador.core.presentation.livedata.SingleEventLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The splash screen view model contract implementation.
 *
 * This class is responsible for connecting the UI with the interactors.
 *
 *  @param splashUseCase Use Case for retrieving the app destination.
 *  @param errorDialogMessageFactory Dialog error factory when an error occurs retrieving the destination.
 */
open class SplashViewModel @Inject constructor(
    private val splashUseCase: SplashDestination,
    private val errorDialogMessageFactory: DialogMessageFactory,
) : BaseViewModel(), SplashViewModelContract {

    /** Dialog error to show when the destination fails. */
    private val showErrorPublishSubject: PublishSubject<DialogMessage> = PublishSubject.create()

    /** @see SplashViewModelContract.dialogMessages */
    override val dialogMessages: Observable<DialogMessage> = showErrorPublishSubject.hide()

    /** @see SplashViewModelContract.splashState */
    override val splashState: SingleEventLiveData<SplashState> = SingleEventLiveData()

    /**
     * When the destination of the app is determined set a new result and show a dialog message in case of failure.
     *
     * @param result The result with the success or error values of the destination.
     */
    private fun handleSubscription(result: RepositoryModel<SplashState>) {
        // Success and failure are exclusive: only success reaches splashState, and failure is
        // reported only as a dialog, so splashState observers get no value on error.
        if (result.isSuccess()) {
            splashState.postValue(result.value)
        } else {
            showErrorDialog(result.message)
        }
    }

    /** Show an error dialog message in the presentation layer.
     * @param message The error message.
     */
    private fun showErrorDialog(message: String) {
        val dialogMessage = errorDialogMessageFactory.createDialogMessage(message)
        // A PublishSubject does not replay, so a dialog emitted while nothing is subscribed to
        // dialogMessages is lost.
        showErrorPublishSubject.onNext(dialogMessage)
    }

    /**
     * Observes the app destination.
     *
     * It subscribes to [splashUseCase] and handles its result on the UI thread.
     *
     * @see SplashViewModelContract.subscribeToSplash
     */
    override fun subscribeToSplash() {
        // Results are moved to the main thread because handleSubscription updates the LiveData and
        // the dialog subject. Each call adds a new subscription that is registered with this view
        // model for disposal.
        splashUseCase.observeDestination()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleSubscription)
            .addToDisposables(this)
    }
}
