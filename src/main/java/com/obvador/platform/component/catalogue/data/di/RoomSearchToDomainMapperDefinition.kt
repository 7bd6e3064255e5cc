/*
 * Koin definition providing the mapper between RoomSearchItem and the domain SearchItem,
 * implemented by RoomSearchDomainMapper.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.room.search.RoomSearchItem
import com.obvador.app.platform.data.room.search.mapper.RoomSearchDomainMapper
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RoomSearchToDomainMapperDefinition : Function2<Scope, ParametersHolder, Mapper<RoomSearchItem, SearchItem>> {

    /**
     * No dependencies are resolved here, and every invocation constructs a new mapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<RoomSearchItem, SearchItem> {

        return RoomSearchDomainMapper()
    }
}
