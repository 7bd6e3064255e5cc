/*
 * Builds the single mapper from VariantGroup to NetworkVariantGroup by resolving one inner mapper
 * from Koin under productListMapperName and passing it to the NetworkVariantGroupMapper
 * constructor.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkVariantGroupMapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkVariantGroup
import com.obvador.platform.component.product.list.domain.model.VariantGroup
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition to create a [Mapper] between [VariantGroup] and [NetworkVariantGroup].
 *
 */
internal object VariantGroupMapperDefinition : Function2<Scope, ParametersHolder, Mapper<VariantGroup, NetworkVariantGroup>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<VariantGroup, NetworkVariantGroup> {
        return NetworkVariantGroupMapper(
            scope.get(
                Mapper::class,
                qualifier = named(productListMapperName),
                parameters = null,
            ),
        )
    }
}
