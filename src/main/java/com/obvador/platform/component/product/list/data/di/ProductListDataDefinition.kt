/*
 * Holds the product list Koin declarations as a ModuleDeclaration, which is a lambda run against a
 * Module, so they take effect only in a module that applies them. Every binding is a factory that
 * calls a definition object with the current scope and the lookup parameters (`this`, `it`), so
 * each lookup builds a new instance and can pass on any parameters given to get. The bindings fall
 * into four groups: the API, service, paging provider, paging source and repository; the
 * domain-to-network request mappers; the network-to-domain mappers; and the custom data mappers.
 * Most mappers are registered only under a name, written either as a string literal or as a
 * constant, and users must request them by exactly that name.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.platform.component.product.list.data.datasource.network.apiservice.ProductListPagingApiService
import com.obvador.platform.component.product.list.data.datasource.network.apiservice.ProductListPagingProvider
import com.obvador.platform.component.product.list.data.datasource.network.mapper.ProductListRequestMapper
import com.obvador.platform.component.product.list.domain.repository.ProductListRepository
import org.koin.core.qualifier.named
import org.koin.dsl.ModuleDeclaration

/**
 * The product list data bindings: the API, its service and paging, the request mappers and the
 * network-to-domain mappers, each under the name its users ask for.
 */
internal val productListDataDefinition: ModuleDeclaration = {
    factory { ProductListApiDefinition.instance(this, it) }
    factory<ProductListPagingApiService> { ProductListApiServiceDefinition.instance(this, it) }
    factory<ProductListPagingProvider> { ProductListPagingProviderDefinition(this, it) }
    factory(named("productListPagingSourceFactoryName")) { ProductListPagingSourceDefinition.instance(this, it) }
    factory<ProductListRepository> { ProductListRepositoryDefinition(this, it) }
    factory<ProductListRepository>(named("Platform" + ProductListRepository::class.java.name)) {
        // This named repository calls the definition again instead of resolving the unqualified
        // binding, so the two names yield separate instances built the same way. The qualifier is
        // "Platform" followed directly by
        // "com.obvador.platform.component.product.list.domain.repository.ProductListRepository".
        ProductListRepositoryDefinition(this, it)
    }

    // Domain to network: the query of a product list request
    factory<ProductListRequestMapper> { ProductListDataMapperDefinition(this, it) }
    factory<ProductListRequestMapper>(named("Platform" + ProductListRequestMapper::class.java.name)) {
        // From here on, factories without a type argument are keyed by the return type inferred
        // from their definition call plus the name. Two bindings can therefore share a name only
        // if their types differ, and a lookup must give both the matching type and the name.
        ProductListDataMapperDefinition(this, it)
    }
    factory(named(searchTypeMapperName)) { MapToDomainMapperDefinition(this, it) }
    factory(named(defaultSearchTypeMapperName)) { MapMapperDefinition(this, it) }
    factory(named(filterMapperName)) { DomainListMapperDefinition(this, it) }
    factory(named(defaultDomainToNetworkFilterMapperName)) { StringMapToDomainMapperDefinition.instance(this, it) }
    factory(named("domainToNetworkSkipMapperName")) { MapToIntegerMapperDefinition.instance(this, it) }
    factory(named("domainToNetworkCustomMapperName")) { StringMapToAnyMapperDefinition.instance(this, it) }

    // Network to domain: a page of listings with its filters and sort options
    factory(named("networkToDomainProductListNonPaginatedPoqResultMapper")) { NetworkProductListDefinition.instance(this, it) }
    factory(named("networkToDomainProductListNonPaginatedMapperName")) { NetworkListingListDefinition.instance(this, it) }
    factory(named("networkToDomainListingListMapperName")) { CartStoreDefinition(this, it) }
    factory(named(listingMapperName)) { ProductListNetworkMapperDefinition.instance(this, it) }
    factory(named(reviewMapperName)) { CartVoucherViewModelDefinition(this, it) }
    factory(named(listStringToStringMapperName)) { CartProductCardMapperDefinition(this, it) }
    factory(named(stringToStringMapperName)) { CartCheckoutMapperDefinition(this, it) }
    factory(named(listVariantGroupMapperName)) { VariantGroupListMapperDefinition(this, it) }
    factory(named(variantGroupMapperName)) { VariantGroupMapperDefinition(this, it) }
    factory(named(productListMapperName)) { ListingPriceMapperDefinition(this, it) }
    factory(named(productListFormMapperName)) { ProductListFormMapperDefinition(this, it) }
    factory(named(productListDataMapperName)) { NetworkRefinementValueMapperDefinition(this, it) }
    factory(named(listFilterListMapperName)) { ProductFilterListMapperDefinition(this, it) }
    factory(named(filterListMapperName)) { NetworkFilterMapperDefinition(this, it) }
    factory(named(listFilterMultiItemMapperName)) { FilterValueListMapperDefinition(this, it) }
    factory(named(filterMultiItemMapperName)) { FilterMultiSelectionItemMapperDefinition(this, it) }
    factory(named(defaultFilterMapperName)) { FilterItemMapperDefinition(this, it) }

    // Custom data: the platform maps none
    factory(named("productListingCustomMapToAnyMapperName")) { AnyMapMapperDefinition(this, it) }
    factory(named("productListCustomMapToAnyMapperName")) { MapToAnyMapperDefinition(this, it) }
    factory(named("customDataFilterPriceMapperName")) { FilterDataMapToAnyMapperDefinition(this, it) }
    factory(named("customDataFilterToggleMapperName")) { FilterExtraMapToAnyMapperDefinition(this, it) }
    factory(named("customDataFilterMultiSelectionMapperName")) { ObjectToMapMapperDefinition.instance(this, it) }
    factory(named("filterMultiSelectionItemCustomMapToAnyMapperName")) { ObjectToMapSearchMapperDefinition.instance(this, it) }
}
