/*
 * Builds a mapper for lists of strings by fetching a single-string mapper from the Koin scope and
 * wrapping it in SafeListMapper.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.SafeListMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition to instance a [SafeListMapper] for mapping a List<String>.
 *
 */
internal object CartProductCardMapperDefinition : Function2<Scope, ParametersHolder, ListMapper2<List<String>, List<String>?>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ListMapper2<List<String>, List<String>?> {
        // Koin matches the erased Mapper class, so the stringToStringMapperName qualifier is what
        // selects this String-to-String mapper; if nothing is registered under it, get throws.
        val mapper =
            scope.get<Mapper<String, String>>(
                qualifier = named(stringToStringMapperName),
                parameters = null,
            )
        // The element mapper resolved above is the only dependency SafeListMapper receives here.
        return SafeListMapper(mapper)
    }
}
