/*
 * Koin definition with the same body as the default, promotion and voucher map mapper definitions:
 * it builds a new EmptyMapMapper.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.EmptyMapMapper
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.definition.Definition

internal val emptyMapMapper: Definition<Mapper<Map<String, Any>, Any>> = {
    EmptyMapMapper()
}
