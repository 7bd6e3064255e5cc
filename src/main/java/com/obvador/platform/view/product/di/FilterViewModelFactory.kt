/*
 * Builds the multi-selection view model by combining a FiltersViewModel shared through the product
 * list navigation graph with a MultiSelectionFilterStore from the current scope. The
 * FiltersViewModel is looked up in the back-stack entry of ProductListIds.graphId, so screens
 * inside that graph get the same instance; if the lookup throws for any reason, it is taken from
 * Koin's root scope instead. The lookup runs twice, once for the view model itself and once to
 * read its filtersStore, and the results go into MultiSelectionViewModelImpl.
 */
package com.obvador.platform.view.product.di

import androidx.lifecycle.ViewModel
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.view.product.filters.store.MultiSelectionFilterStore
import com.obvador.platform.view.product.filters.viewmodel.FiltersViewModel
import com.obvador.platform.view.product.filters.viewmodel.MultiSelectionViewModel
import com.obvador.platform.view.product.filters.viewmodel.MultiSelectionViewModelImpl
import com.obvador.platform.view.product.list.ProductListIds
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

/**
 * Factory that injects the [MultiSelectionViewModel].
 */
internal object FilterViewModelFactory : Function2<Scope, ParametersHolder, MultiSelectionViewModel> {
    /**
     * Callers must pass a Context as the first definition parameter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MultiSelectionViewModel {
        // This is read outside the try, so a missing or wrong first parameter fails here instead
        // of reaching the root-scope fallback.
        val context: Context = parametersHolder.elementAt(0, Context::class)
        val navGraphId = ProductListIds.graphId
        val viewModel: FiltersViewModel = try {
            // The !! turns an absent child fragment into a NullPointerException, which the catch
            // below handles by switching to the root scope.
            val fragment = context.getCurrentNavChildFragment()!!
            // A ViewModelProvider on the graph's back-stack entry returns the FiltersViewModel
            // already stored there, or creates one through KoinViewModelFactory with the
            // fragment's Koin scope and the context as parameter; getBackStackEntry throws if the
            // graph is not on the back stack, which also leads to the fallback.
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

        // The selection store comes from the scope this definition runs in, not from the nav
        // graph, so it is not shared through the back-stack entry.
        val multiSelectionFilterStore = scope.get<MultiSelectionFilterStore>()

        val navGraphId2 = ProductListIds.graphId
        // Same lookup as above: with an unchanged back stack the view model store hands back the
        // same instance, so filterStore belongs to viewModel, but if only one of the two lookups
        // falls back they come from different holders.
        val filtersViewModel: FiltersViewModel = try {
            val fragment2 = context.getCurrentNavChildFragment()!!
            ViewModelProvider(
                fragment2.findNavController().getBackStackEntry(navGraphId2).viewModelStore,
                KoinViewModelFactory(
                    kClass = FiltersViewModel::class,
                    scope = fragment2.getKoinScope(),
                    qualifier = null,
                    parameters = contextParameters(context, null)
                ),
                fragment2.defaultViewModelCreationExtras
            )[FiltersViewModel::class.java as Class<ViewModel>] as FiltersViewModel
        } catch (exception: Exception) {
            // Root-scope fallback matching the first lookup; if FiltersViewModel is not defined
            // there, get throws and nothing catches it.
            KoinJavaComponent.getKoin()
                .scopeRegistry
                .rootScope
                .get<FiltersViewModel>(FiltersViewModel::class, null, contextParameters(context, null))
        }
        // The filters store is taken from the second lookup's result, not from viewModel.
        val filterStore = filtersViewModel.filtersStore
        // Argument order is the filters view model, then the scope-resolved selection store, then
        // the filters store.
        return MultiSelectionViewModelImpl(viewModel, multiSelectionFilterStore, filterStore)
    }
}
