/*
 * Koin definition for the custom mapper typed on nullable Serializable and NetworkProduct, bound
 * to NullSerializableMapper.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.product.models.NetworkProduct
import com.obvador.app.platform.data.network.mapper.NullSerializableMapper
import com.obvador.app.platform.mapper.CustomMapper
import java.io.Serializable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object NetworkProductMapperDefinition :
    Function2<Scope, ParametersHolder, CustomMapper<Serializable?, NetworkProduct>> {

    /**
     * The first type argument is nullable, so null is a valid input. Nothing is taken from the
     * scope, and each call builds a new mapper.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CustomMapper<Serializable?, NetworkProduct> {

        return NullSerializableMapper()
    }
}
