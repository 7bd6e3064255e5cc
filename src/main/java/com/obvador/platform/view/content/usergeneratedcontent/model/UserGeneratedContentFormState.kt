/*
 * States of a content submission form: initial, submitting, or failed validation with string-keyed
 * error messages.
 */
package com.obvador.platform.view.content.usergeneratedcontent.model

import com.obvador.platform.view.account.inputform.model.ErrorMessage

sealed interface UserGeneratedContentFormState {
    object Initial : UserGeneratedContentFormState
    object Submitting : UserGeneratedContentFormState
    /**
     * Not a data class, so two instances with equal maps are still unequal.
     */
    class ValidationFailed(val errors: Map<String, ErrorMessage>) : UserGeneratedContentFormState
}
