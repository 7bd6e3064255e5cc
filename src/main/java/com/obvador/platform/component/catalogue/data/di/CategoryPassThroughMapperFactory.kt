/*
 * Koin factory function producing the mapper from an optional Serializable to NetworkCategory. It
 * creates a new NullSerializableMapper on every call and needs nothing from the scope.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.category.models.NetworkCategory
import com.obvador.app.platform.data.network.mapper.NullSerializableMapper
import com.obvador.app.platform.mapper.CustomMapper
import java.io.Serializable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CategoryPassThroughMapperFactory : (Scope, ParametersHolder)
-> CustomMapper<Serializable?, NetworkCategory> {

    /**
     * Because nothing is resolved here, this definition does not depend on any other registration.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): CustomMapper<Serializable?, NetworkCategory> = NullSerializableMapper()
}
