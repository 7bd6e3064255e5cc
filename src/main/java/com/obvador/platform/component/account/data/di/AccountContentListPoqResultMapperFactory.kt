/*
 * Turns the list mapper into one that works on results. The qualified
 * Mapper<List<AccountContentItem>, NetworkAccountContentWrapper> is wrapped in PoqResultMapper, so
 * a PoqResult holding a network wrapper becomes a PoqResult holding domain items, and the PoqError
 * type stays the same. AccountRepositoryFactory resolves this result-level mapper under its own
 * qualified name.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContentWrapper
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AccountContentListPoqResultMapperFactory :
    Function2<Scope, ParametersHolder, Mapper<PoqResult<List<AccountContentItem>, PoqError>, PoqResult<NetworkAccountContentWrapper, PoqError>>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<PoqResult<List<AccountContentItem>, PoqError>, PoqResult<NetworkAccountContentWrapper, PoqError>> {
        // The qualifier is needed because Koin does not tell Mapper bindings apart by generic
        // arguments. The name must match the one under which the list mapper is registered.
        val domainMapper: Mapper<List<AccountContentItem>, NetworkAccountContentWrapper> =
            scope.get(
                qualifier = named("networkToDomainAccountContentListMapperName"),
            )

        return PoqResultMapper(domainMapper)
    }
}
