/*
 * Validates a first name, writing an error string id into the given ObservableInt.
 */
package com.obvador.app.platform.presentation.validation.userInfo

import androidx.databinding.ObservableInt

internal interface FirstNameValidator {

    fun validateFirstName(
        firstName: String?,
        errorObservable: ObservableInt,
    ): Boolean
}
