/*
 * Registers Koin factories for the wishlist: an item view model that wraps another
 * WishlistItemViewModelContract implementation, a view holder factory, and a named mapper. Callers
 * must pass a Context when resolving the item view model.
 */
package com.obvador.app.client.di.module.wishlist

import android.content.Context
import com.obvador.app.client.product.detail.data.network.mapper.ProductDetailCustomDataMapper
import com.obvador.app.client.view.wishlist.WishlistViewHolderFactory
import com.obvador.app.client.view.wishlist.viewmodel.DelegatingWishlistItemViewModel
import com.obvador.app.client.view.wishlist.viewmodel.WishlistItemViewModel
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.view.wishlistv3.adapter.factory.WishlistItemViewHolderFactory
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistItemViewModelContract
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.core.parameter.parametersOf

val wishlistModule = module {
    // The Context given at resolution is forwarded to the delegate through parametersOf. The bind
    // below also serves this wrapper to anyone who requests the contract type.
    factory<WishlistItemViewModel> { (context: Context) ->
        DelegatingWishlistItemViewModel(
                // Delegates to the platform implementation registered under the "Platform" qualifier
                delegate = get(named("${StringQualifier("").value}Platform${WishlistItemViewModelContract::class.java.name}")) {
                    parametersOf(context)
                }
        )
    } bind WishlistItemViewModelContract::class
    factory<WishlistItemViewHolderFactory> { WishlistViewHolderFactory() }
    // This mapper can only be resolved with this same named qualifier. Its mapToIsVirtualMapper
    // dependency comes from the graph.
    factory<Mapper<Any, Map<String, Any>>>(named("wishlistItemCustomMapToAnyMapperName")) {
        ProductDetailCustomDataMapper(
                mapToIsVirtualMapper = get()
        ) as Mapper<Any, Map<String, Any>>
    }
}
