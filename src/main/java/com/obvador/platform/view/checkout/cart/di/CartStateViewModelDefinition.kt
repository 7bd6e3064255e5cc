/*
 * Assembles a CartContentViewModelImpl from a CheckoutPanelViewModel, a CartState view model, a
 * CartStore and two mappers. The CartStateViewModel is taken from the current nav child fragment's
 * ViewModelStore, then from the activity's, then from the Koin root scope, each step tried only
 * after the one before throws. Every other dependency comes from the calling scope. The caller
 * must pass a Context as the first parameter.
 */
package com.obvador.platform.view.checkout.cart.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.obvador.platform.view.checkout.cart.store.CartStore
import com.obvador.platform.view.checkout.cart.viewmodel.CartContentViewModel
import com.obvador.platform.view.checkout.cart.viewmodel.CartContentViewModelImpl
import com.obvador.platform.view.checkout.cart.viewmodel.CartStateViewModel
import com.obvador.platform.view.checkout.cart.viewmodel.CheckoutPanelViewModel
import com.obvador.platform.view.checkout.cart.mapper.UpdateCartItemListMapper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

/**
 * The broad catches drive the fallback chain, and the unchecked casts are needed because
 * ViewModelProvider.get takes a Class<ViewModel>.
 */
@Suppress("TooGenericExceptionCaught", "UNCHECKED_CAST")
internal object CartStateViewModelDefinition : (Scope, ParametersHolder) -> CartContentViewModel {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): CartContentViewModel {
        // Reads the first parameter as a Context; Koin fails if none was passed or it is of
        // another type.
        val context = parameters.component1<Context>()
        // Resolved first, so a missing CheckoutPanelViewModel definition fails before any
        // ViewModelStore is touched.
        val checkoutPanelViewModel = scope.get<CheckoutPanelViewModel>()

        // Shares the cart state with the current fragment, falling back to the activity and then the root scope.
        val cartStateViewModel: CartStateViewModel = try {
            // The !! turns a missing nav child fragment into a NullPointerException, which sends
            // control to the activity path.
            val fragment = context.getCurrentNavChildFragment()!!
            // ViewModelProvider returns the instance already stored under the class's default key
            // and calls the Koin factory only on a miss, so repeated calls in the same fragment
            // share one CartStateViewModel.
            ViewModelProvider(
                fragment.viewModelStore,
                KoinViewModelFactory(
                    kClass = CartStateViewModel::class,
                    scope = fragment.getKoinScope(),
                    qualifier = null,
                    parameters = context.contextParameters(null)
                ),
                fragment.defaultViewModelCreationExtras
            )[CartStateViewModel::class.java as Class<ViewModel>] as CartStateViewModel
        } catch (exception: Exception) {
            // Reached on any exception from the fragment path, including one thrown by the
            // factory, not only a missing fragment.
            try {
                val requireFragmentActivity = context.requireFragmentActivity()
                // Creation here uses the activity's own Koin scope and context parameters rather
                // than the raw context.
                ViewModelProvider(
                    requireFragmentActivity.viewModelStore,
                    KoinViewModelFactory(
                        kClass = CartStateViewModel::class,
                        scope = requireFragmentActivity.getKoinScope(),
                        qualifier = null,
                        parameters = requireFragmentActivity.contextParameters(null)
                    ),
                    requireFragmentActivity.defaultViewModelCreationExtras
                )[CartStateViewModel::class.java as Class<ViewModel>] as CartStateViewModel
            } catch (exception: Exception) {
                // This instance is not placed in any ViewModelStore, so here it is not tied to a
                // fragment or activity lifecycle.
                KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<CartStateViewModel>(
                    parameters = context.contextParameters(null)
                )
            }
        }

        // CartViewModelDefinition later reads this store back from the CartContentViewModel, so
        // item view models act on the same store.
        val cartStore: CartStore = scope.get()

        // An unqualified lookup; CartCouponMapperDefinition supplies this type.
        val updateCartItemListMapper: UpdateCartItemListMapper = scope.get()

        // This is looked up by the name CartViewDi registers it under, so the string must match the
        // registered qualifier exactly.
        val cartCouponMapper: Mapper<List<CartEntry>, Cart> = scope.get(
            qualifier = named("domainToUiCartItemListMapperName")
        )

        // The returned view model holds cartState and cartStore, which CartStoreDefinition and
        // CartViewModelDefinition read back through findViewModel.
        return CartContentViewModelImpl(
            checkoutPanelViewModel = checkoutPanelViewModel,
            cartState = cartStateViewModel,
            cartStore = cartStore,
            updateCartItemListMapper = updateCartItemListMapper,
            domainToUiCartItemListMapper = cartCouponMapper
        )
    }
}
