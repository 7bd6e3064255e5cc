/*
 * A contract for clearing account data, called like a function through operator invoke.
 */
package com.obvador.app.platform.domain.interactor.account

interface ClearAccountUseCase {
    operator fun invoke()
}
