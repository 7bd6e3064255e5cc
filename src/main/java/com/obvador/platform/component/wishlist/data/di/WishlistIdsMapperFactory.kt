/*
 * Provides WishlistIdsMapper to Koin as a Mapper between Map<String, String> and List<String>.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.mapper.WishlistIdsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WishlistIdsMapperFactory :
    (Scope, ParametersHolder) -> Mapper<Map<String,
            String>, List<String>> {

    /**
     * Has no dependencies and reads nothing from the scope. It builds a new mapper on each call.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): Mapper<Map<String, String>, List<String>> =
        WishlistIdsMapper()
}
