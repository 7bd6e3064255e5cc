/*
 * Yields a new MapToNullMapper, typed as a Mapper from Any? to Map<String, Any>, without reading
 * the scope or the parameters.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.mapper.MapToNullMapper
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.scope.Scope

internal object VariantAnyMapMapperDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, Mapper<Any?, Map<String, Any>>> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): Mapper<Any?, Map<String, Any>> {
        // WishlistVariantMapperDefinition requests a mapper of this exact type under the
        // wishlistVariantCustomMapToAnyMapperName qualifier.
        return MapToNullMapper()
    }
}
