/*
 * Builds the WishlistRepository that Koin hands out. It gathers the wishlist's mappers, storage
 * and service from the scope. A boolean setting read through AppSettingsHolder decides the
 * useNewProductList mode. Most dependencies come from definitions registered elsewhere in this
 * package, several under named qualifiers.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.app.platform.util.AppSettingsHolder
import com.obvador.platform.component.wishlist.data.WishlistDataConfig
import com.obvador.platform.component.wishlist.data.repository.WishlistRepositoryImpl
import com.obvador.platform.component.wishlist.domain.repository.WishlistRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Factory to provide [WishlistRepositoryImpl]
 */
internal object WishlistRepositoryFactory : (Scope, ParametersHolder) -> WishlistRepository {
    /**
     * Reading the setting needs scope.androidContext(), which throws unless Koin was started with
     * an Android context.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WishlistRepository {
        // The flag is read here and passed as a constructor value, so the repository receives the
        // setting as it stood when this invocation ran.
        val isUseNewProductListEnabled = AppSettingsHolder
            .default
            .getBoolean(scope.androidContext(), WishlistDataConfig.useNewProductList)

        // Arguments are positional and mix by-type lookups with named qualifiers. All but one
        // qualifier are package-level names; the other is a string literal that must equal its
        // registration exactly. Reordering arguments or changing any qualifier can pass a
        // mismatched mapper or fail resolution.
        return WishlistRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(
                named(
                    listOfWishlistItemToListingIdsMapperName
                )
            ),
            scope.get(
                named(
                    wishlistIdsMapperName
                )
            ),
            scope.get(
                named(
                    "networkToDomainWishlistPoqResultMapperName"
                )
            ),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(
                named(
                    listOfNetworkToRoomWishlistItemMapperName
                )
            ),
            scope.get(
                named(
                    listOfRoomToNetworkWishlistItemIdsMapperName
                )
            ),
            scope.get(),
            scope.get(
                named(
                    listOfWishlistItemToProductIdsMapperName
                )
            ),
            useNewProductList = isUseNewProductListEnabled
        )
    }
}
