package com.obvador.app.platform.domain.interactor.account

/**
 * Clears the stored account; gives callers no result or completion signal.
 */
interface ClearAccountUseCase {
    fun invoke()
}
