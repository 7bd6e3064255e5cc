/*
 * Provides a list mapper between SearchItem and RoomSearchItem lists. It wraps the single-item
 * mapper, resolved by name, in a SafeListMapper.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.room.search.RoomSearchItem
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RoomSearchItemsMapperDefinition : Function2<Scope, ParametersHolder, ListMapper2<List<SearchItem>, List<RoomSearchItem>>> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ListMapper2<List<SearchItem>, List<RoomSearchItem>> {

        // The item mapper is found only through this qualifier, so its registration must use the
        // same name.
        val qualifier = named("roomSearchItemMapperName")
        val mapper = scope.get<Mapper<SearchItem, RoomSearchItem>>(qualifier)

        // Returning SafeListMapper as ListMapper2 means this binding works on whole lists rather
        // than single items.
        return SafeListMapper(mapper)
    }
}
