/*
 * Supplies a Koin definition that creates the AccountContentApi Retrofit interface from the
 * Retrofit instance resolved in this scope.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.platform.component.account.data.datasource.network.api.AccountContentApi
import org.koin.core.definition.Definition
import retrofit2.Retrofit

internal val AccountContentApiDefinition: Definition<AccountContentApi> = {
    get<Retrofit>()
        .create(AccountContentApi::class.java)
}
