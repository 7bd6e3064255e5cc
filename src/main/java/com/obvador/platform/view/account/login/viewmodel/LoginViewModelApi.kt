/*
 * Contract the login screen binds to: writable LiveData for email, password and form state,
 * read-only loading, success and error streams, and submitForm, which takes the form's field
 * validation result.
 */
package com.obvador.platform.view.account.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvador.platform.component.account.domain.model.AccountError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.account.inputform.ui.InputFormItem

interface LoginViewModelApi {

    val emailInput: MutableLiveData<String>
    val passwordInput: MutableLiveData<String>
    val isLoading: LiveData<Boolean>
    val loginSuccess: LiveData<Unit>
    val error: LiveData<AccountError>
    val formState: MutableLiveData<Any>

    fun submitForm(fieldResultInput: PoqResult<Unit, List<InputFormItem<*>>>)
}
