/*
 * Builds the account content API service for the Koin container by taking the AccountContentApi
 * and the PoqResultWrapper<PoqError> from the given scope and passing both to
 * AccountContentApiServiceImpl.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.component.account.data.datasource.network.api.AccountContentApi
import com.obvador.platform.component.account.data.datasource.network.apiservice.AccountContentApiService
import com.obvador.platform.component.account.data.datasource.network.apiservice.AccountContentApiServiceImpl
import org.koin.core.parameter.ParametersHolder
import com.obvador.platform.poqresult.PoqError
import org.koin.core.scope.Scope

internal object AccountContentApiServiceDefinition : Function2<Scope, ParametersHolder, AccountContentApiService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountContentApiService {
        // Both types must already be resolvable in the scope, or the get calls throw when this
        // definition runs; the parameters holder is never read.
        return AccountContentApiServiceImpl(scope.get<AccountContentApi>(), scope.get<PoqResultWrapper<PoqError>>())
    }
}
