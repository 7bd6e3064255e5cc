/*
 * Turns the single-item mapper registered under localToDomainWishlistItemIdsMapperName into a list
 * mapper through ListMapper, so the item and list forms rest on one registered definition.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.local.model.LocalWishlistItemIds
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Definitions to provide a mapper between local and domain for a list of [WishlistItemId].
 */
internal object LocalToDomainWishlistItemIdsMapperDefinition :
    (Scope, ParametersHolder) -> Mapper<List<WishlistItemId>, List<LocalWishlistItemIds>> {

    /**
     * The qualifier is required because Koin keys definitions by class and not by generic
     * arguments, so Mapper definitions are told apart only by name.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<List<WishlistItemId>, List<LocalWishlistItemIds>> =
        ListMapper(scope.get<Mapper<WishlistItemId, LocalWishlistItemIds>>(named("localToDomainWishlistItemIdsMapperName")))
}
