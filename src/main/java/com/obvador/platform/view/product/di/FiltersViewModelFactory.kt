/*
 * Builds a FilterItemViewModel around the filters store of the FiltersViewModel shared through the
 * product list navigation graph. The FiltersViewModel is fetched from the back-stack entry of
 * ProductListIds.graphId, so item view models created while that graph is on the back stack read
 * the same store; if that lookup throws, it is taken from Koin's root scope.
 */
package com.obvador.platform.view.product.di

import androidx.lifecycle.ViewModel
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.view.product.filters.viewmodel.FilterItemViewModel
import com.obvador.platform.view.product.filters.viewmodel.FilterItemViewModelImpl
import com.obvador.platform.view.product.filters.viewmodel.FiltersViewModel
import com.obvador.platform.view.product.list.ProductListIds
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

/**
 * Factory that injects the [FilterItemViewModel].
 */
internal object FiltersViewModelFactory : Function2<Scope, ParametersHolder, FilterItemViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FilterItemViewModel {
        // This is read outside the try, so a missing Context parameter fails here and does not
        // reach the fallback.
        val context: Context = parametersHolder.elementAt(0, Context::class)
        val viewModel = try {
            val navGraphId = ProductListIds.graphId
            // A null child fragment becomes a NullPointerException and so takes the root-scope
            // path below.
            val fragment = context.getCurrentNavChildFragment()!!
            // Returns the instance already held by the graph's view model store, or creates one
            // with KoinViewModelFactory from the fragment's Koin scope; a graph absent from the
            // back stack makes getBackStackEntry throw.
            ViewModelProvider(
                fragment.findNavController().getBackStackEntry(navGraphId).viewModelStore,
                KoinViewModelFactory(
                    kClass = FiltersViewModel::class,
                    scope = fragment.getKoinScope(),
                    qualifier = null,
                    parameters = contextParameters(context, null)
                ),
                fragment.defaultViewModelCreationExtras
            )[FiltersViewModel::class.java as Class<ViewModel>] as FiltersViewModel
        } catch (exception: Exception) {
            // Falls back to the root scope when the nav graph scoped instance is not reachable.
            KoinJavaComponent.getKoin()
                .scopeRegistry
                .rootScope
                .get<FiltersViewModel>(FiltersViewModel::class, null, contextParameters(context, null))
        }
        // Only the store is passed on, so the item view model does not hold the FiltersViewModel
        // itself.
        return FilterItemViewModelImpl(viewModel.filtersStore)
    }
}
