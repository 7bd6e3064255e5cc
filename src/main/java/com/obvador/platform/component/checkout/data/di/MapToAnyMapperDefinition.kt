/*
 * Koin definition that builds a MapToNullMapper for the Mapper<Any?, Map<String, Any>> type and
 * needs no dependencies.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.MapToNullMapper
import org.koin.core.definition.Definition

internal val mapToAnyMapper: Definition<Mapper<Any?, Map<String, Any>>> = {
    MapToNullMapper()
}
