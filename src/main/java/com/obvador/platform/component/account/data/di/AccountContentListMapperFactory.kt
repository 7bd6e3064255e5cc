/*
 * Builds the mapper that turns a NetworkAccountContentWrapper into a list of domain
 * AccountContentItem. It resolves the per-item NetworkToDomainAccountContentMapper, which
 * AccountContentMapperFactory builds, and hands it to NetworkAccountContentWrapperMapper to apply
 * across the wrapper.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkAccountContentWrapperMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkToDomainAccountContentMapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContentWrapper
import com.obvador.platform.component.account.domain.model.AccountContentItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountContentListMapperFactory :
    Function2<Scope, ParametersHolder, Mapper<List<AccountContentItem>, NetworkAccountContentWrapper>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<List<AccountContentItem>, NetworkAccountContentWrapper> {
        // This lookup is by type with no qualifier, so the scope must hold exactly one
        // NetworkToDomainAccountContentMapper.
        val networkToDomainAccountContentMapper: NetworkToDomainAccountContentMapper = scope.get()

        return NetworkAccountContentWrapperMapper(networkToDomainAccountContentMapper)
    }
}
