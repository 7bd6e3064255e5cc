/*
 * Koin definition that builds an EmptyMapMapper for the Mapper<Map<String, Any>, Any> type.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.EmptyMapMapper
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.definition.Definition

internal val defaultMapMapper: Definition<Mapper<Map<String, Any>, Any>> = {
    EmptyMapMapper()
}
