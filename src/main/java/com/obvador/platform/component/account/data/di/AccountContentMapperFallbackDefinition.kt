/*
 * Supplies another Koin definition typed Mapper<Any?, NetworkAccountContent> that returns a
 * NetworkAccountContentMapper.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkAccountContentMapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContent
import org.koin.core.definition.Definition

/**
 * No get() call appears here, so it resolves without any other registration.
 */
internal val AccountContentMapperFallbackDefinition: Definition<Mapper<Any?, NetworkAccountContent>> = {
    NetworkAccountContentMapper()
}
