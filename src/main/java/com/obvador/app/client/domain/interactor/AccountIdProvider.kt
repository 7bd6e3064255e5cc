/*
 * Returns the account id straight from the account repository, with no caching or transformation.
 */
package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.repository.AccountRepository

class AccountIdProvider(private val accountRepository: AccountRepository) {
    fun getAccountId() = accountRepository.getAccountId()
}
