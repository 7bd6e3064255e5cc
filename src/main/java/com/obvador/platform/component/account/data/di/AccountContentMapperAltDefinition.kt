/*
 * Supplies a Koin definition typed Mapper<Any?, NetworkAccountContent> that builds a
 * NetworkAccountContentMapper.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkAccountContentMapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContent
import org.koin.core.definition.Definition

/**
 * The lambda calls no get(), so this definition needs no other registration to resolve.
 */
internal val AccountContentMapperAltDefinition: Definition<Mapper<Any?, NetworkAccountContent>> = {
    NetworkAccountContentMapper()
}
