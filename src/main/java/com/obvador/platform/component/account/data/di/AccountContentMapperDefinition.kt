/*
 * Supplies a Koin definition typed Mapper<Any?, NetworkAccountContent>, backed by a
 * NetworkAccountContentMapper.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkAccountContentMapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContent
import org.koin.core.definition.Definition

/**
 * A new mapper is constructed each time this lambda runs, and it takes no scope dependencies.
 */
internal val AccountContentMapperDefinition: Definition<Mapper<Any?, NetworkAccountContent>> = {
    NetworkAccountContentMapper()
}
