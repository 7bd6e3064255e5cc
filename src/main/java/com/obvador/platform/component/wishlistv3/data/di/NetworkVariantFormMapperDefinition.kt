/*
 * Exposes a WishlistItemToSelectionsMapper backed by PreselectedFormListMapper. That mapper
 * receives the WishlistVariantToSelectionMapper found in the Koin scope.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.PreselectedFormListMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.WishlistItemToSelectionsMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.WishlistVariantToSelectionMapper
import org.koin.core.scope.Scope

internal object NetworkVariantFormMapperDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, WishlistItemToSelectionsMapper> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): WishlistItemToSelectionsMapper {
        // The variant mapper is resolved by type, so whatever is bound to
        // WishlistVariantToSelectionMapper is what gets passed in. VariantFormMapDefinition builds
        // one such binding as a VariantFormMapper.
        return PreselectedFormListMapper(
            scope.get<WishlistVariantToSelectionMapper>()
        )
    }
}
