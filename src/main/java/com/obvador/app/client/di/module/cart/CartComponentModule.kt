/*
 * Koin module that wires the cart screen by registering factories for its view holder factories,
 * mappers and view models. Several entries fetch a "Platform"-qualified binding of the same type
 * and wrap it in a local class, so that callers asking for the plain type get the wrapper. The two
 * factories that take a Context first look for a shared view model in the current navigation child
 * fragment's ViewModelStore, then in the activity's, and finally ask the global Koin container.
 * Callers must pass the Context through parametersOf when resolving those two types.
 */
package com.obvador.app.client.di.module.cart

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.app.client.domain.checkout.analytics.CheckoutAnalytics
import com.obvador.app.client.view.checkout.cart.adapter.factory.ActionCartViewHolderFactory
import com.obvador.app.client.view.checkout.cart.adapter.factory.CartViewHolderFactory
import com.obvador.app.client.view.checkout.cart.mapper.CartImageBannerMapper
import com.obvador.app.client.view.checkout.cart.mapper.CartRecommendationCarouselListMapper
import com.obvador.app.client.view.checkout.cart.mapper.CompositeCartMapper
import com.obvador.app.client.view.checkout.cart.viewmodel.CartViewModel
import com.obvador.app.client.view.checkout.cart.viewmodel.DelegatingCartStateViewModel
import com.obvador.app.client.view.checkout.cart.viewmodel.TrackingCartViewModel
import com.obvador.app.client.quatato.QuatatoEvent
import com.obvador.app.platform.data.analytics.AnalyticsEventSender
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.checkout.domain.interactor.GetCart
import com.obvador.platform.component.checkout.domain.interactor.UpdateCartItems
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.wishlist.domain.analytics.WishlistAnalytics
import com.obvador.platform.component.wishlist.domain.interactor.AddToWishlist
import com.obvador.platform.component.wishlistv3.domain.analytics.WishlistTracker
import com.obvador.platform.component.wishlistv3.domain.interactor.AddToWishlistSingle
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.checkout.cart.adapter.factory.CartListViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.factory.VoucherTotalViewHolderFactory
import com.obvador.platform.view.checkout.cart.mapper.CartItemMapper
import com.obvador.platform.view.checkout.cart.mapper.CartItemToWishlistMapper
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.obvador.platform.view.checkout.cart.navigator.CartNavigator
import com.obvador.platform.view.checkout.cart.viewmodel.CartItemViewModel
import com.obvador.platform.view.checkout.cart.viewmodel.CartStateViewModel
import com.obvador.platform.view.checkout.cart.viewmodel.CartContentViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

/**
 * Needed because the view model class is widened to Class<ViewModel> for ViewModelProvider.get and
 * the result is cast back to the concrete type.
 */
@Suppress("UNCHECKED_CAST")
val cartComponentModule = module {
    // The destructured Context is required, so resolving this type without parametersOf(context)
    // fails at the destructuring step.
    factory<VoucherTotalViewHolderFactory> { (context: Context) ->
        val navigator = get<CartNavigator> { parametersOf(context) }
        // Bound reference to this navigator, which was built with the same Context, so product
        // taps open detail pages through it.
        val goToProductDetailPage = navigator::openProductDetail
        // Resolve the shared view model from the current fragment, then the activity, then the root scope
        val cartStateViewModel: CartStateViewModel = try {
            // The !! turns a missing child fragment into an exception, which sends control to the
            // activity fallback below.
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = CartStateViewModel::class
            val viewModelStore = fragment.viewModelStore
            val creationExtras = fragment.defaultViewModelCreationExtras
            val parameters = contextParameters(context, null)
            val javaClass = viewModelClass.java
            val scope = fragment.getKoinScope()
            // The factory builds a new instance from the fragment's Koin scope only when the store
            // has none yet; otherwise ViewModelProvider returns the existing instance, which is
            // how the view holders share state with the screen.
            val factory = KoinViewModelFactory(viewModelClass, scope, null, parameters)
            ViewModelProvider(viewModelStore, factory, creationExtras).get(javaClass as Class<ViewModel>) as CartStateViewModel
        } catch (e: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = CartStateViewModel::class
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                // Parameters are built from the activity here, not the raw Context, so the created
                // view model is tied to the activity it lives in.
                val parameters = contextParameters(activity, null)
                val javaClass = viewModelClass.java
                val scope = activity.getKoinScope()
                val factory = KoinViewModelFactory(viewModelClass, scope, null, parameters)
                ViewModelProvider(viewModelStore, factory, creationExtras).get(javaClass as Class<ViewModel>) as CartStateViewModel
            } catch (e2: Exception) {
                // Last resort: this lookup skips any ViewModelStore, so the result is a fresh,
                // unshared instance. In this module the unqualified CartStateViewModel definition
                // is the factory at the end.
                KoinJavaComponent.getKoin().get<CartStateViewModel>(null, contextParameters(context, null))
            }
        }
        // Voucher removal goes to whichever CartStateViewModel the chain above returned, so
        // removals reach the shared screen state only when a store lookup succeeded.
        ActionCartViewHolderFactory(goToProductDetailPage, cartStateViewModel::removeVoucherCode)
    }

    // Because of the bind below, a plain CartItemViewModel request also returns this
    // TrackingCartViewModel.
    factory<CartViewModel> { (context: Context) ->
        val platformQualifier = StringQualifier("")
        val platformQualifierValue: String? = platformQualifier.value
        // The platform item view model is fetched under a distinct qualifier. A plain
        // CartItemViewModel request would resolve back to this factory through the bind and
        // recurse.
        val platformViewModel = get<CartItemViewModel>(
            named("${platformQualifierValue ?: ""}Platform${CartItemViewModel::class.java.name}")
        ) { parametersOf(context) }
        val checkoutAnalytics = get<CheckoutAnalytics>()
        val getCountryConfig = get<GetCountryConfig>()
        // Resolve the shared view model from the current fragment, then the activity, then the root scope
        val cartViewModel: CartContentViewModel = try {
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = CartContentViewModel::class
            val viewModelStore = fragment.viewModelStore
            val creationExtras = fragment.defaultViewModelCreationExtras
            val parameters = contextParameters(context, null)
            val javaClass = viewModelClass.java
            val factory = KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), null, parameters)
            ViewModelProvider(viewModelStore, factory, creationExtras).get(javaClass as Class<ViewModel>) as CartContentViewModel
        } catch (e: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = CartContentViewModel::class
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                val parameters = contextParameters(activity, null)
                val javaClass = viewModelClass.java
                val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters)
                ViewModelProvider(viewModelStore, factory, creationExtras).get(javaClass as Class<ViewModel>) as CartContentViewModel
            } catch (e2: Exception) {
                // Same unshared fallback as above; here the cart store comes from a view model
                // that no other component holds.
                KoinJavaComponent.getKoin().get<CartContentViewModel>(null, contextParameters(context, null))
            }
        }
        // Only the cart store is taken from the shared CartContentViewModel, so every cart item reads the
        // screen's cart state.
        TrackingCartViewModel(platformViewModel, checkoutAnalytics, getCountryConfig, cartViewModel.cartStore)
    } bind CartItemViewModel::class

    // Registered under a name, so only requests that use this qualifier get the composite mapper,
    // while the platform mapper stays reachable under the derived name.
    factory<Mapper<List<CartEntry>, Cart>>(named("domainToUiCartItemListMapperName")) {
        // The same qualifier is rebuilt so its value can prefix the platform mapper's lookup name.
        val baseQualifier = named("domainToUiCartItemListMapperName")
        val baseQualifierValue: String? = baseQualifier.value
        // Combines the platform-qualified list mapper with the image banner and recommendation
        // carousel mappers.
        CompositeCartMapper(
            get(named("${baseQualifierValue ?: ""}Platform${Mapper::class.java.name}")),
            get<CartImageBannerMapper>(),
            get<CartRecommendationCarouselListMapper>()
        )
    }

    // Both mappers are stateless to construct, so a new instance per request is enough.
    factory { CartImageBannerMapper() }

    factory { CartRecommendationCarouselListMapper() }

    // Any request for the platform CartListViewHolderFactory type receives this cart-specific
    // implementation.
    factory<CartListViewHolderFactory> { CartViewHolderFactory() }

    // This is the unqualified CartStateViewModel definition, and the Koin view model factories and
    // the global fallback above resolve through it. It wraps the platform-qualified instance and
    // adds cart, analytics and wishlist collaborators.
    factory<CartStateViewModel> {
        val platformQualifier = StringQualifier("")
        val platformQualifierValue: String? = platformQualifier.value
        DelegatingCartStateViewModel(
            get<CartStateViewModel>(named("${platformQualifierValue ?: ""}Platform${CartStateViewModel::class.java.name}")),
            get<GetCart>(),
            get<CheckoutAnalytics>(),
            get<UpdateCartItems>(),
            get<AnalyticsEventSender<List<QuatatoEvent>>>(named("quatatoAnalyticsWrapperName")),
            get<GetCountryConfig>(),
            get<AddToWishlist>(),
            get<CartItemMapper>(),
            get<WishlistAnalytics>(),
            get(named("domainToUiCartItemMapperName")),
            get<AddToWishlistSingle>(),
            get<CartItemToWishlistMapper>(),
            get<WishlistTracker>()
        )
    }
}
