/*
 * Declares the Koin module that wires the product list and filter screens: mappers, the filter
 * store, view holder and adapter factories, and view models. Every entry is a factory, so the
 * module itself caches nothing. FiltersViewModel and ProductListViewModel are shared inside their
 * definitions through Android ViewModelStores instead. Mappers that share a type are told apart by
 * name qualifiers built from the implementation class names below.
 */
package com.obvador.platform.view.product.di

import android.content.Context
import com.obvador.platform.view.product.filters.mapper.MultiSelectionFilterMapper
import com.obvador.platform.view.product.filters.mapper.PriceFilterMapper
import com.obvador.platform.view.product.filters.mapper.ToggleFilterMapper
import com.obvador.platform.view.product.filters.mapper.UiToDomainCustomFilterMapper
import com.obvador.platform.view.product.filters.mapper.UiToDomainFilterItemMapper
import com.obvador.platform.view.product.filters.mapper.UiToDomainFilterMapper
import com.obvador.platform.view.product.list.mapper.PoqUiListingToFavouriteMapper
import com.obvador.platform.view.product.list.mapper.PoqUiListingToProductCardMapper
import com.obvador.platform.view.product.filters.viewmodel.FiltersViewModel
import com.obvador.platform.view.product.filters.viewmodel.ToggleFilterViewModelImpl
import com.obvador.platform.view.product.filters.viewmodel.ToggleFilterViewModel
import com.obvador.platform.view.product.list.viewmodel.ProductListViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each qualifier string is a fully qualified class name, so renaming or moving a class changes the
 * qualifier; lookups should use these values rather than literals.
 */
val favouriteItemMapperClassName: String = PoqUiListingToFavouriteMapper::class.java.name

val productCardMapperClassName: String = PoqUiListingToProductCardMapper::class.java.name

val filterMapperClassName: String = UiToDomainFilterMapper::class.java.name

val filterPriceMapperClassName: String = PriceFilterMapper::class.java.name

val filterToggleMapperClassName: String = ToggleFilterMapper::class.java.name

val filterMultiSelectionMapperClassName: String = MultiSelectionFilterMapper::class.java.name

val filterMultiSelectionItemMapperClassName: String = UiToDomainFilterItemMapper::class.java.name

val filterCustomMapperClassName: String = UiToDomainCustomFilterMapper::class.java.name

/**
 * List Dependency Injection Module
 */
val productModule = module {

    // Mappers
    factory(definition = ProductListMapperDefinition)
    // Only a request with this same named qualifier matches; an unqualified request for the Mapper
    // type does not.
    factory(named(favouriteItemMapperClassName), FavouriteItemMapperDefinition)
    factory(named(productCardMapperClassName), ProductCardMapperDefinition)
    factory(named(filterMapperClassName), FilterListMapperFactory)
    factory(named(filterPriceMapperClassName), FilterSelectionMapperFactory)
    factory(named(filterToggleMapperClassName), ToggleFilterMapperFactory)
    factory(named(filterMultiSelectionMapperClassName), FilterOptionMapperFactory)
    factory(named(filterMultiSelectionItemMapperClassName), FilterRangeMapperFactory)
    factory(named(filterCustomMapperClassName), ProductFilterMapperDefinition)

    //Store
    factory(definition = FilterStoreDefinition)

    // Factories
    factory(definition = FilterFactoryDefinition)
    factory(definition = FilterAdapterFactoryDefinition)
    factory(definition = ProductListAdapterFactoryDefinition)

    // Registered under the BaseFilterDiffAdapter type; each request yields a new
    // MultiSelectionAdapter.
    factory(definition = FilterAdapterDefinition)
    // View Models
    factory<ProductListViewModel>(definition = ProductListViewModelFactory)
    // ProductListViewModelDefinition supplies the FiltersViewModel here, built around the
    // activity's ProductListViewModel.
    factory<FiltersViewModel>(definition = ProductListViewModelDefinition)
    factory(definition = FilterStateViewModelDefinition)
    // This inline definition needs a Context as its first parameter and reaches the graph's
    // FilterStore through the same lookup as FilterStateViewModelDefinition.
    factory<ToggleFilterViewModel> { (context: Context) -> ToggleFilterViewModelImpl(FilterStateViewModelDefinition.filtersStore(context)) }
    factory(definition = FilterSummaryViewModelDefinition)

}
