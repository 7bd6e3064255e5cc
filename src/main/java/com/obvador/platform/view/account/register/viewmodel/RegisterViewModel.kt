/*
 * Drives the registration screen. submitRegistration starts a sign-up only for a successful form
 * result, building credentials and profile by passing this view model to the two mappers, so any
 * fields they read must be set beforehand. The resulting single's subscription is added to the
 * inherited disposables. handleSubscription then clears loading and either publishes the error or
 * fires navigation and sign-up tracking.
 */
package com.obvador.platform.view.account.register.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.account.domain.analytics.AccountAnalytics
import com.obvador.platform.component.account.domain.interactor.SignUp
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.component.account.domain.model.Profile
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.view.account.inputform.ui.InputFormItem
import io.reactivex.rxkotlin.addTo

/**
 * Defines the view model to handle the user registration.
 *
 * @property profileMapper of [Profile] which converts the register view model to a type [Profile]
 * @property credentialsMapper of [Credentials] which converts the register view model to a type [Credentials]
 * @property registerUseCase [SignUp]
 */
internal class RegisterViewModel(
    viewModelToProfileMapper: Mapper<Profile, RegisterViewModelContract>,
    viewModelToCredentialsMapper: Mapper<Credentials, RegisterViewModelContract>,
    register: SignUp,
    accountTracker: AccountAnalytics
) : DisposableViewModel(), RegisterViewModelContract {

    private val profileMapper = viewModelToProfileMapper
    private val credentialsMapper = viewModelToCredentialsMapper
    private val registerUseCase = register
    private val accountTracker = accountTracker

    override val emailError: MutableLiveData<String> = MutableLiveData()
    override val passwordError: MutableLiveData<String> = MutableLiveData()
    override val firstNameError: MutableLiveData<String> = MutableLiveData()
    override val lastNameError: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts with no value; tracking reads null as false.
     */
    override val submitEnabled: MutableLiveData<Boolean> = MutableLiveData()

    override val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Backed by SingleEventLiveData although typed as MutableLiveData, so each navigation fires
     * once.
     */
    override val navigateEvent: MutableLiveData<Unit> = SingleEventLiveData()
    override val error: SingleEventLiveData<PoqError> = SingleEventLiveData()
    override val pendingEvent: MutableLiveData<Any> = MutableLiveData()

    override fun submitRegistration(fieldResultInput: PoqResult<Unit, List<InputFormItem<*>>>) {
        // Any non-Success result is ignored: no error is published and loading is left unchanged.
        when (fieldResultInput) {
            is PoqResult.Success -> {
                // Set before subscribing; handleSubscription resets it on either outcome.
                loading.value = true
                val single = registerUseCase.signUp(
                    credentialsMapper.map(this),
                    profileMapper.map(this)
                )
                // Only a success handler is given. LiveData values are set in the callback, so the
                // single must deliver on the main thread.
                single.subscribe(this::handleSubscription).addTo(disposables)
            }
            else -> { }
        }
    }

    private fun handleSubscription(result: PoqResult<UserId, PoqError>) {
        loading.value = false
        when (result) {
            is PoqResult.Failure -> {
                handleError(result.error)
            }

            is PoqResult.Success -> {
                navigateEvent.value = Unit
                // Sends the user id and the submitEnabled flag, falling back to false when no
                // value was ever posted.
                accountTracker.trackSignUp(
                    result.value.poqUserId,
                    submitEnabled.value ?: false
                )
            }
        }
    }

    private fun handleError(poqError: PoqError) {
        error.value = poqError
    }
}
