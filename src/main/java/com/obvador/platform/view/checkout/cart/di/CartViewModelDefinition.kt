/*
 * Builds CartItemViewModelImpl instances whose cart store comes from the shared
 * CartContentViewModel, and defines findViewModel, the lookup chain used here and by
 * CartStoreDefinition. findViewModel tries the current nav child fragment's ViewModelStore, then
 * the activity's, then the Koin root scope, moving on only when a step throws.
 */
package com.obvador.platform.view.checkout.cart.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.checkout.cart.viewmodel.CartItemViewModel
import com.obvador.platform.view.checkout.cart.viewmodel.CartItemViewModelImpl
import com.obvador.platform.view.checkout.cart.viewmodel.CartContentViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent
import kotlin.reflect.KClass

internal object CartViewModelDefinition : Function2<Scope, ParametersHolder, CartItemViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartItemViewModel {
        // Destructuring takes the first parameter as the Context; it fails if no parameter was
        // passed.
        val (context: Context) = parameters
        // All dependencies except cartStore come from the calling scope;
        // cartItemToProductCardMapper is looked up by string qualifier, which must match its
        // registered name.
        return CartItemViewModelImpl(
            quantitySelectorViewModel = scope.get(),
            cartStore = findViewModel(context, CartContentViewModel::class).cartStore,
            getCurrentCountryConfig = scope.get(),
            cartItemToProductCardMapper = scope.get(named("cartItemToProductCardMapperName")),
            cartTracker = scope.get(),
        )
    }
}

/**
 * Resolves the view model from the current child fragment, falling back to the activity
 * and finally to the root Koin scope. [kClass] may be an interface that the view model implements.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> findViewModel(context: Context, kClass: KClass<T>): T =
    try {
        // The !! makes a missing nav child fragment throw, which moves the lookup to the activity.
        val fragment = context.getCurrentNavChildFragment()!!
        val viewModelStore = fragment.viewModelStore
        val creationExtras = fragment.defaultViewModelCreationExtras
        val parameters = contextParameters(context, null)
        val factory = KoinViewModelFactory(kClass, fragment.getKoinScope(), null, parameters)
        // Returns the instance stored under kClass's default key, creating it through the Koin
        // factory only on a miss.
        ViewModelProvider(viewModelStore, factory, creationExtras).get(kClass.java as Class<ViewModel>) as T
    } catch (e: Exception) {
        // Entered on any exception from the fragment path, not only a missing fragment.
        try {
            val activity = context.requireFragmentActivity()
            val viewModelStore = activity.viewModelStore
            val creationExtras = activity.defaultViewModelCreationExtras
            // Parameters are built from the activity here, whereas the fragment and root paths use
            // the raw context.
            val parameters = contextParameters(activity, null)
            val factory = KoinViewModelFactory(kClass, activity.getKoinScope(), null, parameters)
            ViewModelProvider(viewModelStore, factory, creationExtras).get(kClass.java as Class<ViewModel>) as T
        } catch (e: Exception) {
            val koin = KoinJavaComponent.getKoin()
            val parameters = contextParameters(context, null)
            // Resolved with no qualifier and outside any ViewModelStore.
            koin.scopeRegistry.rootScope.get(kClass, null, parameters)
        }
    }
