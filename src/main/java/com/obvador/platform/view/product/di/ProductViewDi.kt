/*
 * Builds the Koin module that supplies the product list and filter screens with their stores,
 * mappers, view models, adapters, view holder creators, layout managers and navigator. Every entry
 * is a factory, so Koin runs the definition object on each lookup and no instance is shared
 * between two requesters. Most types get two entries, one found by a plain lookup and one by a
 * "Platform" qualifier, and both entries point at the same definition object, so the two lookups
 * build alike objects. Nothing here runs until the module is loaded and a type is asked for, so
 * the order of the entries does not matter.
 */
package com.obvador.platform.view.product.di

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterMultiSelectionItem
import com.obvador.platform.component.product.list.domain.model.FilterOption.PriceFilterOption
import com.obvador.platform.component.product.list.domain.model.FilterOption.ToggleFilterOption
import com.obvador.platform.view.formselection.di.FlexboxLayoutManagerFactory
import com.obvador.platform.view.product.filters.adapter.BaseFilterDetailAdapter
import com.obvador.platform.view.product.filters.adapter.BaseUiFilterAdapter
import com.obvador.platform.view.product.filters.adapter.factory.ColorHolderCreator
import com.obvador.platform.view.product.filters.adapter.factory.MultiSelectionHolderCreator
import com.obvador.platform.view.product.filters.adapter.factory.SingleSelectionHolderFactory
import com.obvador.platform.view.product.filters.adapter.factory.ToggleHolderCreator
import com.obvador.platform.view.product.filters.mapper.DomainToUiCustomFilterMapper
import com.obvador.platform.view.product.filters.mapper.DomainToUiFilterItemMapper
import com.obvador.platform.view.product.filters.mapper.DomainToUiFilterListMapper
import com.obvador.platform.view.product.filters.mapper.DomainToUiFilterMapper
import com.obvador.platform.view.product.filters.mapper.DomainToUiMultiSelectionFilterMapper
import com.obvador.platform.view.product.filters.mapper.DomainToUiPriceFilterMapper
import com.obvador.platform.view.product.filters.mapper.DomainToUiToggleFilterMapper
import com.obvador.platform.view.product.filters.mapper.UiToDomainFilterListMapper
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.filters.model.FilterItem.PriceFilterItem
import com.obvador.platform.view.product.filters.model.FilterItem.ToggleFilterItem
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem
import com.obvador.platform.view.product.filters.store.MultiSelectionFilterStore
import com.obvador.platform.view.product.filters.viewmodel.FilterItemViewModel
import com.obvador.platform.view.product.filters.viewmodel.MultiSelectionItemViewModel
import com.obvador.platform.view.product.filters.viewmodel.MultiSelectionViewModel
import com.obvador.platform.view.product.filters.viewmodel.PriceFilterViewModel
import com.obvador.platform.view.product.list.adapter.factory.CustomProductListViewHolderFactory
import com.obvador.platform.view.product.list.adapter.factory.ListingViewHolderFactory
import com.obvador.platform.view.product.list.adapter.factory.ProductListAdapterFactory
import com.obvador.platform.view.product.list.mapper.ListingQueryMapper
import com.obvador.platform.view.product.list.mapper.ListingToAddToWishlistDTOMapper
import com.obvador.platform.view.product.list.mapper.NumberOfItemsHeaderMapper
import com.obvador.platform.view.product.list.mapper.PagedProductListingMapper
import com.obvador.platform.view.product.list.mapper.UiListingToProductDetailMapper
import com.obvador.platform.view.product.list.navigator.ProductListNavigator
import com.obvador.platform.view.product.list.viewmodel.FormSelectionStore
import com.obvador.platform.view.product.list.viewmodel.ProductListViewState
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Registers the definitions of this package: each type unqualified and under "Platform" + its
 * class name, the generic mappers under the names that their lookups use.
 */
val module = module {
    // The default lookup for MultiSelectionFilterStore lands here. Because it is a factory, each
    // caller gets a separate store, so two screens that need one store must pass the same instance
    // between them.
    factory<MultiSelectionFilterStore>(definition = FilterStoreFactory)
    // The qualifier is "Platform" joined to the full class name with no separator, for example
    // "Platformcom.obvador.platform.view.product.filters.store.MultiSelectionFilterStore". A
    // lookup must build exactly this string, or Koin finds no definition under it.
    factory<MultiSelectionFilterStore>(
        named("Platform" + MultiSelectionFilterStore::class.java.name),
        FilterStoreFactory
    )
    // Both toggle mapper entries call FilterStateMapperFactory, so the plain lookup and the
    // qualified lookup differ only in how they are found, not in what they build.
    factory<DomainToUiToggleFilterMapper>(definition = FilterStateMapperFactory)
    factory<DomainToUiToggleFilterMapper>(
        named("Platform" + DomainToUiToggleFilterMapper::class.java.name),
        FilterStateMapperFactory
    )
    factory<PagedProductListingMapper>(definition = PagedProductListingMapperDefinition)
    factory<PagedProductListingMapper>(
        named("Platform" + PagedProductListingMapper::class.java.name),
        PagedProductListingMapperDefinition
    )
    // The pairing is the same as above, so editing FilterDataMapperFactory changes what both
    // lookups of the multi-selection mapper return.
    factory<DomainToUiMultiSelectionFilterMapper>(definition = FilterDataMapperFactory)
    factory<DomainToUiMultiSelectionFilterMapper>(
        named("Platform" + DomainToUiMultiSelectionFilterMapper::class.java.name),
        FilterDataMapperFactory
    )
    factory<UiListingToProductDetailMapper>(definition = ProductListConfigMapperFactory)
    factory<UiListingToProductDetailMapper>(
        named("Platform" + UiListingToProductDetailMapper::class.java.name),
        ProductListConfigMapperFactory
    )
    factory<SingleSelectionHolderFactory>(definition = FilterAdapterCreatorFactory)
    factory<SingleSelectionHolderFactory>(
        named("Platform" + SingleSelectionHolderFactory::class.java.name),
        FilterAdapterCreatorFactory
    )
    factory<DomainToUiCustomFilterMapper>(definition = CustomFilterMapperFactory)
    factory<DomainToUiCustomFilterMapper>(
        named("Platform" + DomainToUiCustomFilterMapper::class.java.name),
        CustomFilterMapperFactory
    )
    // Koin keys a definition by the class alone and drops the type arguments. A lookup of
    // BaseUiFilterAdapter with any arguments reaches this entry, and the qualifier below also
    // carries only the raw class name.
    factory<BaseUiFilterAdapter<Any, *>>(definition = ProductFilterAdapterDefinition)
    factory<BaseUiFilterAdapter<Any, *>>(
        named("Platform" + BaseUiFilterAdapter::class.java.name),
        ProductFilterAdapterDefinition
    )
    factory<MultiSelectionHolderCreator>(definition = ProductFilterViewHolderFactoryDefinition)
    factory<MultiSelectionHolderCreator>(
        named("Platform" + MultiSelectionHolderCreator::class.java.name),
        ProductFilterViewHolderFactoryDefinition
    )
    factory<DomainToUiFilterListMapper>(definition = FilterMapperFactory)
    factory<DomainToUiFilterListMapper>(
        named("Platform" + DomainToUiFilterListMapper::class.java.name),
        FilterMapperFactory
    )
    // Each lookup builds a fresh MultiSelectionViewModel, so any state it holds lives only in the
    // instance handed to that caller.
    factory<MultiSelectionViewModel>(definition = FilterViewModelFactory)
    factory<MultiSelectionViewModel>(
        named("Platform" + MultiSelectionViewModel::class.java.name),
        FilterViewModelFactory
    )
    factory<FilterItemViewModel>(definition = FiltersViewModelFactory)
    factory<FilterItemViewModel>(named("Platform" + FilterItemViewModel::class.java.name), FiltersViewModelFactory)
    // A RecyclerView accepts a layout manager that is not attached to another RecyclerView, so
    // this stays a factory and each list gets its own GridLayoutManager.
    factory<GridLayoutManager>(definition = GridLayoutManagerDefinition)
    factory<GridLayoutManager>(named("Platform" + GridLayoutManager::class.java.name), GridLayoutManagerDefinition)
    factory<ProductListAdapterFactory>(definition = ProductListAdapterDefinition)
    factory<ProductListAdapterFactory>(
        named("Platform" + ProductListAdapterFactory::class.java.name),
        ProductListAdapterDefinition
    )
    factory<DomainToUiFilterMapper>(definition = FilterUiMapperFactory)
    factory<DomainToUiFilterMapper>(named("Platform" + DomainToUiFilterMapper::class.java.name), FilterUiMapperFactory)
    factory<MultiSelectionItemViewModel>(definition = FilterMultiSelectionDetailFactory)
    factory<MultiSelectionItemViewModel>(
        named("Platform" + MultiSelectionItemViewModel::class.java.name),
        FilterMultiSelectionDetailFactory
    )
    // ProductListViewState is also a factory, so two requests get two separate states rather than
    // one shared state.
    factory<ProductListViewState>(definition = ProductListViewStateDefinition)
    factory<ProductListViewState>(
        named("Platform" + ProductListViewState::class.java.name),
        ProductListViewStateDefinition
    )
    // The form selection store follows the same rule as the filter store above: it is new on every
    // lookup and is shared only by passing the instance along.
    factory<FormSelectionStore>(definition = FormSelectionStoreFactory)
    factory<FormSelectionStore>(named("Platform" + FormSelectionStore::class.java.name), FormSelectionStoreFactory)
    factory<DomainToUiPriceFilterMapper>(definition = FilterItemMapperFactory)
    factory<DomainToUiPriceFilterMapper>(
        named("Platform" + DomainToUiPriceFilterMapper::class.java.name),
        FilterItemMapperFactory
    )
    factory<ProductListNavigator>(definition = ProductListNavigatorFactory)
    factory<ProductListNavigator>(
        named("Platform" + ProductListNavigator::class.java.name),
        ProductListNavigatorFactory
    )
    factory<ColorHolderCreator>(definition = ProductFilterItemFactoryDefinition)
    factory<ColorHolderCreator>(
        named("Platform" + ColorHolderCreator::class.java.name),
        ProductFilterItemFactoryDefinition
    )
    factory<ListingViewHolderFactory>(definition = ProductListItemFactoryDefinition)
    factory<ListingViewHolderFactory>(
        named("Platform" + ListingViewHolderFactory::class.java.name),
        ProductListItemFactoryDefinition
    )
    factory<PriceFilterViewModel>(definition = PriceFilterViewModelFactory)
    factory<PriceFilterViewModel>(named("Platform" + PriceFilterViewModel::class.java.name), PriceFilterViewModelFactory)
    factory<DomainToUiFilterItemMapper>(definition = FilterValueMapperFactory)
    factory<DomainToUiFilterItemMapper>(
        named("Platform" + DomainToUiFilterItemMapper::class.java.name),
        FilterValueMapperFactory
    )
    // The detail adapter has only this unqualified entry and no "Platform"-named one in this
    // module. As with the filter adapter, its type arguments play no part in the lookup.
    factory<BaseFilterDetailAdapter<Any, *>>(definition = FilterAdapterFactory)
    // The multi-selection row's chips wrap as the form selection's grid does.
    factory<RecyclerView.LayoutManager>(named("uiFilterMultiSelectionItemLayoutManager"), FlexboxLayoutManagerFactory)
    factory<ToggleHolderCreator>(definition = ProductFilterFactoryDefinition)
    factory<ToggleHolderCreator>(
        named("Platform" + ToggleHolderCreator::class.java.name),
        ProductFilterFactoryDefinition
    )
    factory<ListingQueryMapper>(definition = ProductListMapperFactory)
    factory<ListingQueryMapper>(named("Platform" + ListingQueryMapper::class.java.name), ProductListMapperFactory)
    factory<UiToDomainFilterListMapper>(definition = FilterProductMapperFactory)
    factory<UiToDomainFilterListMapper>(
        named("Platform" + UiToDomainFilterListMapper::class.java.name),
        FilterProductMapperFactory
    )
    factory<ListingToAddToWishlistDTOMapper>(definition = AddToWishlistDTOMapperFactory)
    factory<ListingToAddToWishlistDTOMapper>(
        named("Platform" + ListingToAddToWishlistDTOMapper::class.java.name),
        AddToWishlistDTOMapperFactory
    )
    // Koin registers each entry only under its own class, so a lookup of ListingViewHolderFactory
    // never returns this custom factory, and the reverse holds too.
    factory<CustomProductListViewHolderFactory>(definition = CustomProductListViewHolderFactoryDefinition)
    factory<CustomProductListViewHolderFactory>(
        named("Platform" + CustomProductListViewHolderFactory::class.java.name),
        CustomProductListViewHolderFactoryDefinition
    )
    // This is the last pair. The item-count header mapper is reachable by both lookups and is
    // built by ProductListItemMapperFactory each time.
    factory<NumberOfItemsHeaderMapper>(definition = ProductListItemMapperFactory)
    factory<NumberOfItemsHeaderMapper>(
        named("Platform" + NumberOfItemsHeaderMapper::class.java.name),
        ProductListItemMapperFactory
    )
}
