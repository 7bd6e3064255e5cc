/*
 * Registers a Koin factory that builds a new AccountIdProvider from the AccountRepository on each
 * request.
 */
package com.obvador.app.client.di.module.account

import com.obvador.app.client.domain.interactor.AccountIdProvider
import com.obvador.app.client.domain.repository.AccountRepository
import org.koin.dsl.module

internal val accountInteractorModule = module {
    factory { AccountIdProvider(accountRepository = get<AccountRepository>()) }
}
