package com.obvador.platform.component.product.list.data.di

import com.obvador.platform.component.product.list.data.datasource.network.mapper.DefaultDomainToNetworkFilterMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.DefaultDomainToNetworkSearchTypeMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.DefaultNetworkToDomainFilterMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.DomainToNetworkFilterMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.DomainToNetworkSearchTypeMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.FilterItemToAnyMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkListingPriceMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkProductListDataMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkProductListFormToFormMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkToDomainFilterListMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkToDomainListingMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkToDomainReviewMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkToDomainVariantGroupMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.StringToStringMapper
import org.koin.core.module.Module
import org.koin.dsl.module

/** Name to register the listing mapper. */
val listingMapperName: String = NetworkToDomainListingMapper::class.java.name

/** Name to register the review mapper. */
val reviewMapperName: String = NetworkToDomainReviewMapper::class.java.name

/** Name to register the string-to-string mapper list. */
val listStringToStringMapperName: String = "List${StringToStringMapper::class.java.name}"

/** Name to register the string-to-string mapper. */
val stringToStringMapperName: String = StringToStringMapper::class.java.name

/** Name to register the listing price mapper. */
val productListMapperName: String = NetworkListingPriceMapper::class.java.name

/** Name to register the listing form mapper. */
val productListFormMapperName: String = NetworkProductListFormToFormMapper::class.java.name

/** Name to register the variant group list mapper class. */
val listVariantGroupMapperName: String = "List${NetworkToDomainVariantGroupMapper::class.java.name}"

/** Name to register the variant group mapper class. */
val variantGroupMapperName: String = NetworkToDomainVariantGroupMapper::class.java.name

/** Name to register the product list data mapper class. */
val productListDataMapperName: String = NetworkProductListDataMapper::class.java.name

/** Name to register the list of filter list mappers. */
val listFilterListMapperName: String = "List${NetworkToDomainFilterListMapper::class.java.name}"

/** Name to register the filter list mapper class. */
val filterListMapperName: String = NetworkToDomainFilterListMapper::class.java.name

/** Name to register the filter multi item mapper list. */
val listFilterMultiItemMapperName: String = "List${FilterItemToAnyMapper::class.java.name}"

/** Name to register the filter multi item mapper class. */
val filterMultiItemMapperName: String = FilterItemToAnyMapper::class.java.name

/** Name to register the default filter mapper class. */
val defaultFilterMapperName: String = DefaultNetworkToDomainFilterMapper::class.java.name

/** Name to register the search type mapper class. */
val searchTypeMapperName: String = DomainToNetworkSearchTypeMapper::class.java.name

/** Name to register the default search type mapper class. */
val defaultSearchTypeMapperName: String = DefaultDomainToNetworkSearchTypeMapper::class.java.name

/** Name to register the domain to network filter mapper class. */
val filterMapperName: String = DomainToNetworkFilterMapper::class.java.name

/** Name to register the default filter mapper class. */
val defaultDomainToNetworkFilterMapperName: String = DefaultDomainToNetworkFilterMapper::class.java.name

/** The Koin module for this data set of classes. */
val productListDataModule: Module = module(moduleDeclaration = productListDataDefinition)
