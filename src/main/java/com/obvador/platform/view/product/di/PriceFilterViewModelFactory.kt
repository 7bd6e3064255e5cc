/*
 * Builds a PriceFilterViewModelImpl on top of the filtersStore of a FiltersViewModel, so the price
 * filter works on the same store as that FiltersViewModel. The FiltersViewModel is looked up in
 * the ViewModelStore of the product list navigation graph, which is reached through the current
 * navigation child fragment. If anything in that lookup throws, it falls back to a global Koin
 * get. The country config is resolved from the scope by type.
 */
package com.obvador.platform.view.product.di

import androidx.lifecycle.ViewModel
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.view.product.filters.viewmodel.FiltersViewModel
import com.obvador.platform.view.product.filters.viewmodel.PriceFilterViewModel
import com.obvador.platform.view.product.filters.viewmodel.PriceFilterViewModelImpl
import com.obvador.platform.view.product.list.ProductListIds
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

internal object PriceFilterViewModelFactory : (Scope, ParametersHolder) -> PriceFilterViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PriceFilterViewModel {

        // The Context is read outside the try, so a failure to get it is not caught by the
        // fallback.
        val (context: Context) = parameters
        // getViewModelStoreOwner throws IllegalArgumentException when this graph is not on the
        // back stack, and that sends control to the fallback.
        val navGraphId = ProductListIds.productListNavGraph

        val filtersViewModel: FiltersViewModel = try {
            // When there is no current child fragment, !! throws a NullPointerException, which is
            // caught below like any other failure.
            val currentFragment = context.getCurrentNavChildFragment()!!
            // Scoped to the navigation graph back stack entry
            val viewModelStore = currentFragment.findNavController().getViewModelStoreOwner(navGraphId).viewModelStore
            // The Koin scope and creation extras come from the fragment, but the instance is kept
            // in the graph's store, so it outlives that fragment and is shared by every lookup
            // made while the graph stays on the back stack.
            val factory = KoinViewModelFactory(
                FiltersViewModel::class,
                currentFragment.getKoinScope(),
                null,
                context.contextParameters(null)
            )
            ViewModelProvider(viewModelStore, factory, currentFragment.defaultViewModelCreationExtras)
                .get(FiltersViewModel::class.java as Class<ViewModel>) as FiltersViewModel
        } catch (e: Exception) {
            // This instance is not put in the graph's ViewModelStore here, so its filtersStore is
            // shared with other screens only if the Koin definition itself returns a shared
            // instance.
            KoinJavaComponent.getKoin().get<FiltersViewModel>(parameters = context.contextParameters(null))
        }

        // getCurrentCountryConfig is resolved by type with no qualifier, outside the try, so a
        // missing binding makes the call fail.
        return PriceFilterViewModelImpl(
            filtersStore = filtersViewModel.filtersStore,
            getCurrentCountryConfig = scope.get()
        )
    }
}
