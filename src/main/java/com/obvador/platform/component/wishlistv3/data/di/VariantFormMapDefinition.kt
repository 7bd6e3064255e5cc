/*
 * Creates the WishlistVariantToSelectionMapper as a VariantFormMapper around one dependency,
 * looked up by the MapOfMapperVariantFormName qualifier.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.VariantFormMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.WishlistVariantToSelectionMapper
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object VariantFormMapDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, WishlistVariantToSelectionMapper> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): WishlistVariantToSelectionMapper {
        // No type is given to get, so it is inferred from VariantFormMapper's constructor
        // parameter. The qualified binding must have that exact type for Koin to find it.
        return VariantFormMapper(
            scope.get(named("MapOfMapperVariantFormName"))
        )
    }
}
