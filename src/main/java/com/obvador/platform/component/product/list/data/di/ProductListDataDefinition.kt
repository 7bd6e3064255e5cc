package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.ProductListRequestMapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkFilter
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkFilterValue
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkListingPrice
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkProductListForm
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkVariantGroup
import com.obvador.platform.component.product.list.domain.model.FilterMultiSelectionItem
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.component.product.list.domain.model.ListingReference
import com.obvador.platform.component.product.list.domain.model.VariantGroup
import com.obvador.platform.component.product.list.domain.repository.ProductListRepository
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkForm
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Registers the definitions of this package: each type unqualified and under "Platform" + its
 * class name, the generic mappers under the names that their lookups use.
 */
internal val productListDataDefinition: Module.() -> Unit = {
    factory<ProductListRequestMapper>(definition = ProductListDataMapperDefinition)
    factory<ProductListRequestMapper>(
        named("Platform" + ProductListRequestMapper::class.java.name),
        ProductListDataMapperDefinition
    )
    factory<Mapper<NetworkForm, NetworkProductListForm>>(
        named(productListFormMapperName),
        ProductListFormMapperDefinition
    )
    factory<Mapper<Map<String, String>, ListingReference>>(named(searchTypeMapperName), MapToDomainMapperDefinition)
    factory<ListMapper<List<FilterOption>, List<NetworkFilter>>>(
        named(listFilterListMapperName),
        ProductFilterListMapperDefinition
    )
    factory<Mapper<Price, NetworkListingPrice>>(named(productListMapperName), ListingPriceMapperDefinition)
    factory<Mapper<FilterMultiSelectionItem, NetworkFilterValue>>(
        named(filterMultiItemMapperName),
        FilterMultiSelectionItemMapperDefinition
    )
    factory<Mapper<Map<String, String>, List<FilterOption>>>(named(filterMapperName), DomainListMapperDefinition)
    factory<Mapper<FilterOption.CustomFilterOption, NetworkFilter>>(
        named(defaultFilterMapperName),
        FilterItemMapperDefinition
    )
    factory<ListMapper<List<FilterMultiSelectionItem>, List<NetworkFilterValue>>>(
        named(listFilterMultiItemMapperName),
        FilterValueListMapperDefinition
    )
    factory<ProductListRepository>(definition = ProductListRepositoryDefinition)
    factory<ProductListRepository>(
        named("Platform" + ProductListRepository::class.java.name),
        ProductListRepositoryDefinition
    )
    factory<ListMapper2<List<VariantGroup>, List<NetworkVariantGroup>>>(
        named(listVariantGroupMapperName),
        VariantGroupListMapperDefinition
    )
    factory<Mapper<VariantGroup, NetworkVariantGroup>>(named(variantGroupMapperName), VariantGroupMapperDefinition)
    factory<Mapper<FilterOption, NetworkFilter>>(named(filterListMapperName), NetworkFilterMapperDefinition)
    factory<Mapper<Any, Map<String, Any>>>(named(defaultSearchTypeMapperName), AnyMapMapperDefinition)
    factory<Mapper<Any, Map<String, Any>>>(
        named(defaultDomainToNetworkFilterMapperName),
        FilterDataMapToAnyMapperDefinition
    )
}
