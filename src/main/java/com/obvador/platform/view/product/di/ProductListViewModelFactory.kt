/*
 * Koin definition function that assembles the product list view model from four collaborators
 * resolved from the scope: the product list interactor, the paged listing mapper, the listing
 * query mapper and the form selection store.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.component.product.list.domain.interactor.GetProductListInteractor
import com.obvador.platform.view.product.list.mapper.ListingQueryMapper
import com.obvador.platform.view.product.list.mapper.PagedProductListingMapper
import com.obvador.platform.view.product.list.viewmodel.FormSelectionStore
import com.obvador.platform.view.product.list.viewmodel.ProductListViewModel
import com.obvador.platform.view.product.list.viewmodel.ProductListViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory that injects the [ProductListViewModel].
 */
internal object ProductListViewModelFactory : Function2<Scope, ParametersHolder, ProductListViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProductListViewModel {
        // Each dependency is looked up by its type when this runs, so all four must be reachable
        // from the scope; the ListingQueryMapper can come from ProductListMapperFactory, and a
        // missing definition for any of them makes scope.get throw and stops creation.
        return ProductListViewModelImpl(
            getProductList = scope.get<GetProductListInteractor>(),
            domainToProductListItemMapper = scope.get<PagedProductListingMapper>(),
            parametersToGetProductListRequestMapper = scope.get<ListingQueryMapper>(),
            selectionHandler = scope.get<FormSelectionStore>()
        )
    }
}
