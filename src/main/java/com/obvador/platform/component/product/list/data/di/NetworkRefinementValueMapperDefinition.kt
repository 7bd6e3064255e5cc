/*
 * Assembles the mapper from ProductListData to NetworkProductList out of three mappers resolved
 * from Koin: a filter-list mapper, a sort-option-list mapper and a custom-data mapper. The three
 * lookups run in order before the constructor call, so a missing registration for any of them
 * stops resolution before NetworkProductListDataMapper is built. ProductListRepositoryDefinition
 * requests a mapper of this type under productListDataMapperName.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkFilter
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkProductListDataMapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkProductList
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.component.product.list.domain.model.ProductListData
import com.obvador.platform.component.sort.data.datasource.network.mapper.NetworkToDomainSortOptionListMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition to create a [Mapper] between [ProductListData] and [NetworkProductList].
 *
 */
internal object NetworkRefinementValueMapperDefinition : Function2<Scope, ParametersHolder, Mapper<ProductListData, NetworkProductList>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<ProductListData, NetworkProductList> {
            // The filter-list mapper returns a nullable List of NetworkFilter and is picked by the
            // listFilterListMapperName qualifier.
            val filtersMapper = scope.get<ListMapper2<List<FilterOption>, List<NetworkFilter>?>>(qualifier = named(listFilterListMapperName), parameters = null)
            // The sort mapper is requested by its concrete class, so Koin finds it by type alone,
            // with no qualifier.
            val sortMapper = scope.get<NetworkToDomainSortOptionListMapper>(qualifier = null, parameters = null)
            // This qualifier is a string literal rather than a shared name value, so it must match
            // the literal used where the mapper is registered exactly.
            val customDataMapper = scope.get<Mapper<Any, Map<String, Any>>>(qualifier = named("productListCustomMapToAnyMapperName"), parameters = null)

            return NetworkProductListDataMapper(
                filtersMapper,
                sortMapper,
                customDataMapper,
            )
    }
}
