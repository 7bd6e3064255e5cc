/*
 * Runs the splash loading flow and turns each result into either a splash state or an error
 * dialog. subscribeToSplash listens to the use case's splash actions, moves them to the main
 * thread and ties the subscription to this view model's disposables. Successful results go to
 * splashState. Any other result becomes a DialogMessage pushed through a PublishSubject, which
 * dialogMessages exposes read-only.
 */
package com.obvador.app.platform.presentation.splash.viewModel

import com.obvador.app.platform.domain.interactor.splash.SplashNavigationUseCase
import com.obvador.app.platform.domain.interactor.splash.model.SplashState
import com.obvador.app.platform.domain.models.RepositoryModel
import com.obvador.app.platform.model.DialogMessage
import com.obvador.app.platform.presentation.system.DialogMessageFactory
import com.obvador.app.platform.view.base.BaseViewModel
import com.obvador.app.platform.view.base.addDisposable
import com.obvador.core.presentation.livedata.SingleEventLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

open class SplashErrorViewModel @Inject constructor(
    private val splashUseCase: SplashNavigationUseCase,
    private val errorDialogMessageFactory: DialogMessageFactory
) : BaseViewModel(),
    SplashViewModel {

    /**
     * A PublishSubject keeps no history, so a dialog emitted before anyone subscribes to
     * dialogMessages is lost.
     */
    private val showErrorSubject = PublishSubject.create<DialogMessage>()

    /**
     * hide() hands out a plain Observable, so callers can listen but cannot push dialogs
     * themselves.
     */
    override val dialogMessages: Observable<DialogMessage> = showErrorSubject.hide()

    override val splashState: SingleEventLiveData<SplashState> = SingleEventLiveData()

    override fun subscribeToSplash() {
        splashUseCase.observeSplashAction()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleSubscription)
            .addDisposable(this)
    }

    private fun handleSubscription(result: RepositoryModel<SplashState>) {
        if (result.isSuccess()) {
            splashState.postValue(result.value())
        } else {
            // Any result that is not a success is shown as a dialog built from its message text.
            showErrorDialog(result.message)
        }
    }

    private fun showErrorDialog(message: String) {
        val dialog = errorDialogMessageFactory.createDialogMessage(message)
        showErrorSubject.onNext(dialog)
    }
}
