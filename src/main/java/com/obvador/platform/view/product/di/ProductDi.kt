package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.mapper.UiToDomainFilterCustomMapper
import com.obvador.platform.view.product.filters.mapper.UiToDomainFilterMapper
import com.obvador.platform.view.product.filters.mapper.UiToDomainFilterMultiSelectionItemMapper
import com.obvador.platform.view.product.filters.mapper.UiToDomainFilterMultiSelectionMapper
import com.obvador.platform.view.product.filters.mapper.UiToDomainFilterPriceMapper
import com.obvador.platform.view.product.filters.mapper.UiToDomainFilterToggleMapper
import com.obvador.platform.view.product.list.mapper.UiListingToFavouriteItemMapper
import com.obvador.platform.view.product.list.mapper.UiListingToProductCardMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Class names double as qualifier strings, so a definition bound under one of these names must be
 * looked up with the same string.
 */
val favouriteItemMapperClassName: String = UiListingToFavouriteItemMapper::class.java.name

val productCardMapperClassName: String = UiListingToProductCardMapper::class.java.name

val filterMapperClassName: String = UiToDomainFilterMapper::class.java.name

val filterPriceMapperClassName: String = UiToDomainFilterPriceMapper::class.java.name

val filterToggleMapperClassName: String = UiToDomainFilterToggleMapper::class.java.name

val filterMultiSelectionMapperClassName: String = UiToDomainFilterMultiSelectionMapper::class.java.name

val filterMultiSelectionItemMapperClassName: String = UiToDomainFilterMultiSelectionItemMapper::class.java.name

val filterCustomMapperClassName: String = UiToDomainFilterCustomMapper::class.java.name

/**
 * List Dependency Injection Module
 */
val productModule = module {

    // Mappers
    factory(definition = ProductListMapperDefinition)
    // Both mappers resolve to Mapper, whose type arguments are erased at runtime, so without
    // distinct qualifiers the two definitions would clash on the same key.
    factory(named(favouriteItemMapperClassName), FavouriteItemMapperDefinition)
    factory(named(productCardMapperClassName), ProductCardMapperDefinition)

    //Store
    factory(definition = FilterStoreDefinition)

    // Factories
    factory(definition = FilterFactoryDefinition)
    factory(definition = FilterAdapterFactoryDefinition)
    factory(definition = ProductListAdapterFactoryDefinition)

    // A factory returns a new adapter on each request; adapters are never shared between lists.
    factory(definition = FilterAdapterDefinition)
    // View Models
    viewModel(definition = ProductListViewModelDefinition)
    // These are plain factories: each request builds a new wrapper, while the FiltersViewModel
    // inside it is shared through the navigation graph's store.
    factory(definition = FilterStateViewModelDefinition)
    factory(definition = FilterSummaryViewModelDefinition)

}
