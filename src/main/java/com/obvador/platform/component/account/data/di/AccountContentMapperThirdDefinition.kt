/*
 * Supplies a Koin definition typed Mapper<Any?, NetworkAccountContent> that returns a
 * NetworkAccountContentMapper.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkAccountContentMapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContent
import org.koin.core.definition.Definition

/**
 * It is built with no constructor arguments, so nothing is taken from the scope.
 */
internal val AccountContentMapperThirdDefinition: Definition<Mapper<Any?, NetworkAccountContent>> = {
    NetworkAccountContentMapper()
}
