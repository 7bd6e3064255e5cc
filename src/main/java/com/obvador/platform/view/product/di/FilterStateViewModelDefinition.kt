/*
 * Builds the view model for a single filter item so that it works on the same FilterStore as the
 * FiltersViewModel shared across the product list navigation graph. invoke takes the Context from
 * the first Koin parameter and hands it to filtersStore. filtersStore looks up the
 * FiltersViewModel in the graph-scoped ViewModelStore of the current navigation child fragment and
 * creates it through Koin if it is absent. If any step of that lookup throws, a FiltersViewModel
 * comes from the global Koin instance instead, and that one is not shared with the graph. The
 * module's toggle filter definition also calls filtersStore directly.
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
import com.obvador.platform.view.product.filters.store.FilterStore
import com.obvador.platform.view.product.list.ProductListIds
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

/**
 * List Dependency Injection View Model Definition
 *
 * Contains View Model auto injectable view model definition
 */


internal object FilterStateViewModelDefinition : Function2<Scope, ParametersHolder, FilterItemViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FilterItemViewModel {
        // Destructuring reads the first injection parameter, so callers must pass a Context there
        // or this line throws.
        val (context: Context) = parametersHolder
        return FilterItemViewModelImpl(filtersStore(context))
    }

    /**
     * The filters store of the graph's FiltersViewModel, which the filter rows' view models write to.
     */
    fun filtersStore(context: Context): FilterStore {
        val navGraphId = ProductListIds.productListNavGraph
        // Shares the filters view model of the navigation graph, falling back to the root scope
        val filtersViewModel = try {
            // The !! turns a missing fragment into an exception, which the catch below handles.
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = FiltersViewModel::class
            // getViewModelStoreOwner throws if the graph id is not on the back stack, and that
            // sends control to the fallback.
            val viewModelStore = fragment.findNavController().getViewModelStoreOwner(navGraphId).viewModelStore
            val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
            val parameters = contextParameters(context, null)
            val factory = KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), null, parameters)
            // ViewModelProvider returns the instance already in this store if there is one, so
            // every caller inside the graph gets the same FiltersViewModel; the factory is used
            // only on first creation.
            ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[viewModelClass.java as Class<ViewModel>] as FiltersViewModel
        } catch (e: Exception) {
            // The fallback goes through the module's factory registration, so the result is a new
            // FiltersViewModel with its own store.
            KoinJavaComponent.getKoin().get<FiltersViewModel>(null, contextParameters(context, null))
        }

        return filtersViewModel.filtersStore
    }
}
