package com.obvador.app.platform.presentation.login.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.obvador.app.platform.domain.account.models.Profile
import com.obvador.app.platform.domain.analytics.v1.bag.BagTracker
import com.obvador.app.platform.domain.analytics.v1.user.UserTracker
import com.obvador.app.platform.domain.analytics.v2.myAccount.MyAccountAnalytics
import com.obvador.app.platform.domain.interactor.account.UpdateProfileUseCase
import com.obvador.app.platform.domain.interactor.login.LoginInteractor
import com.obvador.app.platform.domain.interactor.login.UserIdProvider
import com.obvador.app.platform.domain.models.RepositoryModel
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.login.mapper.LoginRequestMapper
import com.obvador.app.platform.presentation.login.validator.LoginFieldValidator
import com.obvador.app.platform.view.account.AccountFormViewModel
import com.obvador.app.platform.view.base.BaseViewModel
import com.obvador.app.platform.view.base.addDisposable
import com.obvador.platform.component.wishlist.domain.interactor.SyncWishlist
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Default implementation for [LoginViewModel]
 */
class LoginViewModelImpl @Inject constructor(

    private val loginFieldValidator: LoginFieldValidator,
    private val createLoginRequestMapper: LoginRequestMapper,
    private val loginUseCase: LoginInteractor,
    private val myAccountTracker: MyAccountAnalytics,
    private val navigator: AppNavigator,
    private val saveAccountDetailsUseCase: UpdateProfileUseCase,
    private val retrieveUserIdUseCase: UserIdProvider,
    private val userTracker: UserTracker,
    private val v1BagTracker: BagTracker,
    override val baseFormAccountViewModel: AccountFormViewModel,
    private val syncWishlist: SyncWishlist
) : BaseViewModel(), LoginViewModel {

    /**
     * Internal [PublishSubject] to send the message to the view.
     */
    private val showMessageSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Internal [PublishSubject] to send the message to the view when a validation error happen.
     */
    private val showErrorSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * hide() stops views from pushing values into the subject; PublishSubject keeps no replay, so
     * messages sent before a view subscribes are lost.
     */
    override val showMessageStream: Observable<String> = showMessageSubject.hide()

    override val showErrorStream: Observable<String> = showErrorSubject.hide()

    override val emailValidated = ObservableInt()

    override val passwordValidated = ObservableInt()

    override val buttonEnabled = ObservableBoolean()

    override val email = ObservableField<String>()

    override val password = ObservableField<String>()

    override val loading = ObservableBoolean()

    override fun login() {
        // Disabled before validating, so repeated taps cannot start a second request.
        buttonEnabled.set(false)

        if (loginFieldValidator.isValid(this@LoginViewModelImpl)) {
            loading.set(true)
            // Responses are handled on the main thread because they set bound fields and emit to
            // the view streams.
            loginUseCase.login(createLoginRequestMapper.map(this@LoginViewModelImpl))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { handleLoginResponse(it) }
                .subscribe()
                .addDisposable(this@LoginViewModelImpl)
        } else {
            // The failed-validation path re-enables the button, so the user can fix the
            // fields and retry.
            buttonEnabled.set(true)
        }
    }

    override fun openForgotPassword() {
        navigator.setLoginResultAndClose(true)
    }

    private fun handleLoginResponse(repositoryModel: RepositoryModel<Profile>): Observable<Unit> {
        //return result source observable
        return when {
            // Tracking runs before the profile save, so both trackers fire even if the save later
            // fails.
            repositoryModel.isSuccess -> {
                //execute actions when response is successful
                val loginResult = repositoryModel.data
                val userId = retrieveUserIdUseCase.execute()
                myAccountTracker.sendStart(userId)
                userTracker.trackLogin(userId)
                // finishLogin runs once per save emission; the wishlist sync starts only when the
                // save completes, never after a save error.
                saveProfile(loginResult)
                    .map { finishLogin(loginResult.isBagMergedMessage, loginResult.isBagMerged) }
                    .doOnComplete { subscribeWishlistSync() }
            }
            else -> {
                //execute actions when response is not successful
                loading.set(false)
                buttonEnabled.set(true)
                // loading is cleared before the error is sent, so the view is no longer busy when
                // it shows the message.
                showErrorMessage(repositoryModel.message)
                // Completes without emitting, which ends the login stream with nothing further to
                // do.
                Observable.empty()
            }
        }
    }

    /**
     * Subscribed on its own into compositeDisposable, so its outcome never affects the login
     * result.
     */
    private fun subscribeWishlistSync() {
        syncWishlist.invoke()
            .subscribe()
            .addTo(compositeDisposable)
    }

    /**
     * Save the profile to local repository to determinate if the user is logged.
     * @param loginResult - [Profile]
     * @return [Observable] the result when the save is done.
     */
    private fun saveProfile(loginResult: Profile): Observable<RepositoryModel<Void>> = saveAccountDetailsUseCase.updateProfile(loginResult)

    /**
     * send message to be presented to the view.
     * @param message - [String] the text to be presented to the view
     */
    private fun showErrorMessage(message: String) = showErrorSubject.onNext(message)

    /**
     * Execute the finish actions of the view when login is correct.
     * It hides the loading and shows the login result.
     */
    private fun finishLogin(message: String, bagMerged: Boolean) {
        // loading is cleared first, so the spinner is already hidden when the message or
        // navigation happens.
        loading.set(false)
        showLoginResult(message, bagMerged)
    }

    private fun showLoginResult(message: String, bagMerged: Boolean) {
        // With a merged bag the login screen stays visible to show the merge message; otherwise it
        // is hidden at once.
        if (bagMerged) {
            v1BagTracker.trackBagMerged()
            showMessageSubject.onNext(message)
        } else {
            navigator.setLoginResultAndClose(false)
        }
    }
}
