/*
 * Builds exactly the same NetworkAccountContentMapper as the default factory, with nothing taken
 * from the scope. The empty and default bindings are therefore identical in construction.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkAccountContentMapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountContentEmptyMapperFactory : Function2<Scope, ParametersHolder, Mapper<Any?, NetworkAccountContent>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<Any?, NetworkAccountContent> {
        return NetworkAccountContentMapper()
    }
}
