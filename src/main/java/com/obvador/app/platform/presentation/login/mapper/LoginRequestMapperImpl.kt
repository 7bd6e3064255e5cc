/*
 * Turns the bound email and password field values into a LoginRequest built through its builder.
 */
package com.obvador.app.platform.presentation.login.mapper

import com.obvador.app.platform.domain.account.models.LoginRequest
import com.obvador.app.platform.presentation.login.viewmodel.LoginFields
import javax.inject.Inject

/**
 * Default implementation of [LoginRequestMapper]
 */
class LoginRequestMapperImpl @Inject constructor(
) : LoginRequestMapper {

    override fun map(viewModel: LoginFields): LoginRequest {
        // The fields are read at call time, so the request holds whatever they contain when map
        // runs.
        return LoginRequest.newBuilder()
            .setEmail(viewModel.email.get())
            .setPassword(viewModel.password.get())
            .build()
    }
}
