/*
 * Validates an email, reporting an error string id through an ObservableInt.
 */
package com.obvador.app.platform.presentation.validation.userInfo

import androidx.databinding.ObservableInt

interface EmailValidator {

    fun validateEmail(
        email: String?,
        errorObservable: ObservableInt,
    ): Boolean
}
