package com.obvador.platform.view.account.register.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.account.inputform.ui.InputFormItem

/**
 * Contract containing the processing and logic of the register view.
 *
 */
interface RegisterViewModelContract {

    /**
     * [MutableLiveData] to get validation errors on email updates.
     */
    val emailError: MutableLiveData<String>

    /**
     * [MutableLiveData] to get validation errors on password updates.
     */
    val passwordError: MutableLiveData<String>

    /**
     * [MutableLiveData] to get validation errors on first name updates.
     */
    val firstNameError: MutableLiveData<String>

    /**
     * [MutableLiveData] to get validation errors on last name updates.
     */
    val lastNameError: MutableLiveData<String>

    /**
     * [MutableLiveData] holding the flag that is sent with the sign-up tracking.
     */
    val submitEnabled: MutableLiveData<Boolean>

    /**
     * In RegisterViewModel it receives Unit only after sign-up returns a Success with a user id;
     * observers react to that by moving on.
     */
    val navigateEvent: LiveData<Unit>

    /**
     * Typed as Any, so observers must check the type of each value themselves.
     */
    val pendingEvent: MutableLiveData<Any>

    /**
     * Registers a user with selected input fields and registered the [Observer] to receive [PoqError] if exist.
     *
     * @param fieldResultInput [PoqResult] containing success items to continue with registration process.
     */
    fun submitRegistration(fieldResultInput: PoqResult<Unit, List<InputFormItem<*>>>)

    /**
     * [LiveData] to receive error on registration.
     */
    val error: LiveData<PoqError>

    /**
     * [LiveData] to notify if registration is in progress.
     */
    val loading: LiveData<Boolean>
}
