package com.obvador.app.platform.presentation.login.mapper

import com.obvador.app.platform.domain.account.models.LoginRequest
import com.obvador.app.platform.presentation.login.viewmodel.LoginFields

/**
 * Create LoginRequest from the login fields.
 */
interface LoginRequestMapper {

    /**
     * Map information from [viewModel] and  create a [LoginRequest]
     * @param viewModel - [LoginFields] with the information of the View.
     * @return A [LoginRequest] to be sent to the interactor.
     */
    fun map(viewModel: LoginFields): LoginRequest
}
