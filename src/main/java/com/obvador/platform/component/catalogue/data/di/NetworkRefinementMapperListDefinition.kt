/*
 * Koin definition that returns NullSerializableMapper as the custom mapper typed on nullable
 * Serializable and NetworkRefinement.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.product.models.NetworkRefinement
import com.obvador.app.platform.data.network.mapper.NullSerializableMapper
import com.obvador.app.platform.mapper.CustomMapper
import java.io.Serializable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object NetworkRefinementMapperListDefinition :
    Function2<Scope, ParametersHolder, CustomMapper<Serializable?, NetworkRefinement>> {

    /**
     * Ignores scope and parameters and creates a new mapper on each call, so nothing has to be
     * registered before it.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CustomMapper<Serializable?, NetworkRefinement> {

        return NullSerializableMapper()
    }
}
