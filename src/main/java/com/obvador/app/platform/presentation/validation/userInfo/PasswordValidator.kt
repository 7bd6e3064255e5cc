/*
 * Validates a password, reporting its error id through an ObservableInt.
 */
package com.obvador.app.platform.presentation.validation.userInfo

import androidx.databinding.ObservableInt

interface PasswordValidator {

    fun validatePassword(
        password: String?,
        errorObservable: ObservableInt,
    ): Boolean
}
