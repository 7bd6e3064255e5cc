/*
 * Builds the cart screen's CartStateViewModel as a CartViewModel by resolving each collaborator
 * from the scope it is given, one lookup per local, and handing them all to the constructor by
 * name. Each call yields a new view model, because CartViewDi registers this object with factory.
 */
package com.obvador.platform.view.checkout.cart.di

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.anayltics.CartAnalytics
import com.obvador.platform.component.checkout.domain.interactor.AddVoucher
import com.obvador.platform.component.checkout.domain.interactor.DeleteVoucher
import com.obvador.platform.component.checkout.domain.interactor.GetCart
import com.obvador.platform.component.checkout.domain.interactor.UpdateCartItems
import com.obvador.platform.component.checkout.domain.model.CartItem
import com.obvador.platform.component.wishlist.domain.analytics.WishlistAnalytics
import com.obvador.platform.component.wishlist.domain.interactor.AddToWishlist
import com.obvador.platform.component.wishlistv3.domain.analytics.WishlistTracker
import com.obvador.platform.component.wishlistv3.domain.interactor.AddToWishlistSingle
import com.obvador.platform.view.checkout.cart.mapper.CartCodeFactory
import com.obvador.platform.view.checkout.cart.mapper.CartItemMapper
import com.obvador.platform.view.checkout.cart.mapper.CartItemToWishlistMapper
import com.obvador.platform.view.checkout.cart.mapper.VoucherMapper
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.obvador.platform.view.checkout.cart.viewmodel.CartStateViewModel
import com.obvador.platform.view.checkout.cart.viewmodel.CartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Every scope.get below throws if its type is missing, so all fifteen dependencies are required,
 * including both wishlist paths. The parameters are ignored.
 */
internal object PlatformCartViewModelDefinition : (Scope, ParametersHolder) -> CartStateViewModel {
    /**
     * Looks up from the scope passed in, so a lookup made from a screen's scope sees that scope's
     * definitions as well as the root's.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartStateViewModel {
        // The lookups run from top to bottom, and the first one that throws stops the call, so no
        // view model is built with a collaborator missing.
        val getCart: GetCart = scope.get()
        val updateCartItems: UpdateCartItems = scope.get()
        // AddToWishlist and, further down, AddToWishlistSingle are both resolved and both passed,
        // as addWishlistItem and addToWishlist.
        val addToWishlist: AddToWishlist = scope.get()
        val cartItemMapper: CartItemMapper = scope.get()
        val cartAnalytics: CartAnalytics = scope.get()
        val wishlistAnalytics: WishlistAnalytics = scope.get()
        val getCountryConfig: GetCountryConfig = scope.get()
        val domainToUiCartItemMapper: Mapper<CartEntry.CartItem, CartItem> = scope.get()
        val addVoucher: AddVoucher = scope.get()
        // CartViewDi builds CartCodeFactory with CartLineMapperDefinition, and here it goes in as
        // voucherCodeToAddVoucherRequestMapper.
        val cartLineMapper: CartCodeFactory = scope.get()
        val deleteVoucher: DeleteVoucher = scope.get()
        // VoucherMapper, built by CartAmountMapperDefinition, goes in as
        // appliedVoucherToDeleteVoucherRequestMapper.
        val mapVoucherItemUseCase: VoucherMapper = scope.get()
        val addToWishlistSingle: AddToWishlistSingle = scope.get()

        // CartItemToWishlistMapper, from CartItemsSummaryMapperDefinition, becomes
        // cartItemToWishlistItemIdsMapper.
        val mapCartItemToWishlistUseCase: CartItemToWishlistMapper = scope.get()

        // This wishlistv3 tracker goes in as wishlistV3Tracker, while the older WishlistAnalytics
        // goes in as wishlistTracker, so the local named wishlistTracker is not the one passed as
        // wishlistTracker.
        val wishlistTracker: WishlistTracker = scope.get()

        // Named arguments pair each local with the parameter of its type.
        return CartViewModel(
            getCart = getCart,
            updateCart = updateCartItems,
            addWishlistItem = addToWishlist,
            cartItemToUpdateCartItemMapper = cartItemMapper,
            cartTracker = cartAnalytics,
            wishlistTracker = wishlistAnalytics,
            getCurrentCountryConfig = getCountryConfig,
            domainToUiCartItemMapper = domainToUiCartItemMapper,
            addVoucherToCart = addVoucher,
            voucherCodeToAddVoucherRequestMapper = cartLineMapper,
            deleteVoucherFromCart = deleteVoucher,
            appliedVoucherToDeleteVoucherRequestMapper = mapVoucherItemUseCase,
            addToWishlist = addToWishlistSingle,
            cartItemToWishlistItemIdsMapper = mapCartItemToWishlistUseCase,
            wishlistV3Tracker = wishlistTracker
        )
    }
}
