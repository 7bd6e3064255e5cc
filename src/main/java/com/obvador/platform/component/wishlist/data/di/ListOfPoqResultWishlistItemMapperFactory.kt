/*
 * Builds a mapper over PoqResult values for Koin by wrapping the list-level wishlist item mapper
 * in PoqResultMapper. The object has the (Scope, ParametersHolder) shape of a Koin definition and
 * holds no state, so one instance can serve every resolution.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItem
import com.obvador.platform.component.wishlist.domain.model.WishlistItem
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ListOfPoqResultWishlistItemMapperFactory :
    (Scope, ParametersHolder) ->
    Mapper<PoqResult<List<WishlistItem>, PoqError>, PoqResult<List<NetworkWishlistItem>, PoqError>> {

    /**
     * The list mapper is looked up under listOfNetworkToDomainWishlistItemMapperName each time
     * this runs. If nothing of that type is registered under that name, Koin's get throws.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Mapper<PoqResult<List<WishlistItem>, PoqError>, PoqResult<List<NetworkWishlistItem>, PoqError>> =
        PoqResultMapper(
            scope.get<Mapper<List<WishlistItem>, List<NetworkWishlistItem>>>(
                qualifier = named(listOfNetworkToDomainWishlistItemMapperName)
            )
        )
}
