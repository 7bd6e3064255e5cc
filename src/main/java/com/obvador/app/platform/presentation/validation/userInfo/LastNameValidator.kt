/*
 * Validates a last name, writing an error string id into the given ObservableInt.
 */
package com.obvador.app.platform.presentation.validation.userInfo

import androidx.databinding.ObservableInt

internal interface LastNameValidator {

    fun validateLastName(
        lastName: String?,
        errorObservable: ObservableInt,
    ): Boolean
}
