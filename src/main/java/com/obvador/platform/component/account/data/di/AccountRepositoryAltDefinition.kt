/*
 * Supplies a Koin definition that binds AccountContentFilter to a new AccountContentFilterImpl,
 * built with no dependencies from the scope.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.platform.component.account.data.repository.AccountContentFilter
import com.obvador.platform.component.account.data.repository.AccountContentFilterImpl
import org.koin.core.definition.Definition

internal val AccountRepositoryAltDefinition: Definition<AccountContentFilter> = {
    AccountContentFilterImpl()
}
