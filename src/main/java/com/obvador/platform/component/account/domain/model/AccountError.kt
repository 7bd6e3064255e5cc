package com.obvador.platform.component.account.domain.model

import com.obvador.platform.poqresult.PoqError

/**
 * Failure type returned by login2. GenericError wraps the underlying PoqError; Unspecified carries no
 * detail.
 */
sealed class AccountError {

    object Unspecified : AccountError()

    data class GenericError(val poqError: PoqError) : AccountError()
}
