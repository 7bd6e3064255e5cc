/*
 * Pairs a predicate with the error reported when it returns false.
 */
package com.obvador.platform.view.account.inputform.model

open class ValidationRule<T>(
    val errorMessage: ErrorMessage,
    val validate: (T) -> Boolean
)
