/*
 * Builds the FiltersViewModel for the product list and ties the filters to the
 * ProductListViewModel held by the hosting activity. invoke reads the Context from the first Koin
 * parameter and finds the activity's ViewModelStore. It then gets or creates the
 * ProductListViewModel there through a Koin-backed factory, so the filters and the list share one
 * instance per activity store. If any step throws, it falls back to resolving a
 * ProductListViewModel from the global Koin instance. The remaining constructor arguments are
 * resolved by type from the calling scope.
 */
package com.obvador.platform.view.product.di

import androidx.lifecycle.ViewModel
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.product.list.domain.analytics.ProductListAnalytics
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.product.filters.mapper.DomainToUiFilterListMapper
import com.obvador.platform.view.product.filters.mapper.UiToDomainFilterListMapper
import com.obvador.platform.view.product.filters.store.FilterStore
import com.obvador.platform.view.product.filters.viewmodel.FiltersViewModel
import com.obvador.platform.view.product.filters.viewmodel.ProductFiltersViewModel
import com.obvador.platform.view.product.list.viewmodel.ProductListViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

/**
 * List Dependency Injection View Model Definition
 *
 * Contains View Model auto injectable view model definition
 */


internal object ProductListViewModelDefinition : Function2<Scope, ParametersHolder, FiltersViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FiltersViewModel {
        // The Context must be the first Koin parameter; if it is absent, this line throws outside
        // the try.
        val (context: Context) = parametersHolder
        // Shares the product list view model of the activity, falling back to the root scope
        val listViewModel = try {
            val activity = context.requireFragmentActivity()
            val viewModelClass = ProductListViewModel::class
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            // The parameters are built from the activity rather than from the incoming Context.
            val parameters = contextParameters(activity, null)
            val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters)
            // An existing ProductListViewModel in the activity's store is reused, and the factory
            // runs only when none exists yet.
            ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[viewModelClass.java as Class<ViewModel>] as ProductListViewModel
        } catch (e: Exception) {
            // The fallback uses the factory registration, which gives a new ProductListViewModel
            // that is not shared with the activity.
            KoinJavaComponent.getKoin().get<ProductListViewModel>(null, contextParameters(context, null))
        }

        // filtersStore comes from the factory FilterStoreDefinition, so each FiltersViewModel gets
        // its own new store; other view models reach it through FiltersViewModel.filtersStore.
        return ProductFiltersViewModel(
            productListViewModel = listViewModel,
            filtersStore = scope.get<FilterStore>(),
            domainToUiFilterListMapper = scope.get<DomainToUiFilterListMapper>(),
            getSelectedFilters = scope.get<UiToDomainFilterListMapper>(),
            productListTracker = scope.get<ProductListAnalytics>()
        )
    }
}
