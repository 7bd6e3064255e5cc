/*
 * Returns a new MapToNullMapper as a Mapper from Any? to Map<String, Any>, ignoring the scope and
 * the parameters.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.mapper.MapToNullMapper
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.scope.Scope

internal object PriceAnyMapMapperDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, Mapper<Any?, Map<String, Any>>> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): Mapper<Any?, Map<String, Any>> {
        // The item and variant definitions have the same body and type. Because each is a separate
        // object, changing this one leaves them unaffected.
        return MapToNullMapper()
    }
}
