/*
 * Builds the multi-selection detail view model around the FilterStore of the FiltersViewModel
 * shared on the product list navigation graph, so it shares state with every other holder of that
 * store. The lookup mirrors FilterStateViewModelDefinition.filtersStore step for step. It first
 * tries the graph-scoped ViewModelStore of the current navigation child fragment and falls back to
 * the global Koin instance if any step throws.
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
import com.obvador.platform.view.product.filters.viewmodel.MultiSelectionDetailViewModel
import com.obvador.platform.view.product.filters.viewmodel.MultiSelectionDetailViewModelImpl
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


internal object FilterSummaryViewModelDefinition : Function2<Scope, ParametersHolder, MultiSelectionDetailViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MultiSelectionDetailViewModel {
        // A missing first Koin parameter makes this line throw before any lookup starts.
        val (context: Context) = parametersHolder
        val navGraphId = ProductListIds.productListNavGraph
        // Shares the filters view model of the navigation graph, falling back to the root scope
        val filtersViewModel = try {
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = FiltersViewModel::class
            // This throws when the product list graph is not on the back stack, which selects the
            // fallback.
            val viewModelStore = fragment.findNavController().getViewModelStoreOwner(navGraphId).viewModelStore
            val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
            val parameters = contextParameters(context, null)
            // contextParameters builds the parameters passed to the FiltersViewModel definition,
            // which destructures a Context from them.
            val factory = KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), null, parameters)
            // An existing FiltersViewModel in the graph's store is returned as it is; otherwise
            // the Koin-backed factory creates one and stores it.
            ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[viewModelClass.java as Class<ViewModel>] as FiltersViewModel
        } catch (e: Exception) {
            // The factory registration yields a fresh FiltersViewModel, so this detail view model
            // is then not linked to the graph's filters.
            KoinJavaComponent.getKoin().get<FiltersViewModel>(null, contextParameters(context, null))
        }

        return MultiSelectionDetailViewModelImpl(filtersViewModel.filtersStore)
    }
}
