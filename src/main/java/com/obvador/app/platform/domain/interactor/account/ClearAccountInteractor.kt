/*
 * Clears account data by delegating to the account repository.
 */
package com.obvador.app.platform.domain.interactor.account

import com.obvador.app.platform.domain.repository.AccountRepository
import javax.inject.Inject

class ClearAccountInteractor @Inject constructor(
    private val accountRepository: AccountRepository
) : ClearAccountUseCase {

    override fun invoke() {
        accountRepository.clearAccount()
    }
}
