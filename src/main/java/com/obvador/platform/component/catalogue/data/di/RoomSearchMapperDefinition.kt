/*
 * Koin definition that supplies the single-item mapper between SearchItem and RoomSearchItem as a
 * RoomSearchItemMapper.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.room.search.RoomSearchItem
import com.obvador.app.platform.data.room.search.mapper.RoomSearchItemMapper
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RoomSearchMapperDefinition : Function2<Scope, ParametersHolder, Mapper<SearchItem, RoomSearchItem>> {

    /**
     * Takes nothing from the scope and returns a new mapper on each call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<SearchItem, RoomSearchItem> {

        return RoomSearchItemMapper()
    }
}
