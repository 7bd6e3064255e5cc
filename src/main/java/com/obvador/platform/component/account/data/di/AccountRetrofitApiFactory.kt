/*
 * Creates the Retrofit-backed AccountApi from the Retrofit instance the scope provides, so its
 * base URL, HTTP client and converters all come from that shared instance.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.platform.component.account.data.datasource.network.api.AccountApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AccountRetrofitApiFactory :
    Function2<Scope, ParametersHolder, AccountApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AccountApi = scope.get<Retrofit>().create(AccountApi::class.java)
}
