/*
 * Produces a list mapper between lists of VariantGroup and NetworkVariantGroup by resolving the
 * single-group mapper under variantGroupMapperName and wrapping it in SafeListMapper. It is the
 * list-level counterpart to VariantGroupMapperDefinition, which builds a mapper of that
 * single-group type.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkVariantGroup
import com.obvador.platform.component.product.list.domain.model.VariantGroup
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition to create a [SafeListMapper] between lists of [VariantGroup] and [NetworkVariantGroup].
 *
 */
internal object VariantGroupListMapperDefinition : Function2<Scope, ParametersHolder, ListMapper2<List<VariantGroup>, List<NetworkVariantGroup>?>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ListMapper2<List<VariantGroup>, List<NetworkVariantGroup>?> {
        // Koin throws here if nothing reachable from this scope is registered under
        // variantGroupMapperName, and that failure happens before SafeListMapper is built.
        val mapper = scope.get<Mapper<VariantGroup, NetworkVariantGroup>>(
            qualifier = named(variantGroupMapperName),
            parameters = null,
        )
        return SafeListMapper(mapper)
    }
}
