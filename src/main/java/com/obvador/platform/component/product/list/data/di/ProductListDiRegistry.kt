package com.obvador.platform.component.product.list.data.di

import com.obvador.platform.component.product.list.data.datasource.network.mapper.CustomFilterOptionToNetworkMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.CustomReferenceToNetworkMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkToCustomFilterOptionMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.FilterOptionListToNetworkMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.ListingReferenceToNetworkMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkFilterValueMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkListingPriceMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkProductListDataMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkProductListFormMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkFilterMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkListingMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkReviewMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkVariantGroupMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.StringIdentityMapper
import org.koin.core.module.Module
import org.koin.dsl.module

/** Name to register the listing mapper. */
val listingMapperName: String = NetworkListingMapper::class.java.name

/** Name to register the review mapper. */
val reviewMapperName: String = NetworkReviewMapper::class.java.name

/** Name to register the string-to-string mapper list. */
val listStringToStringMapperName: String = "List${StringIdentityMapper::class.java.name}"

/** Name to register the string-to-string mapper. */
val stringToStringMapperName: String = StringIdentityMapper::class.java.name

/** Name to register the listing price mapper. */
val productListMapperName: String = NetworkListingPriceMapper::class.java.name

/** Name to register the listing form mapper. */
val productListFormMapperName: String = NetworkProductListFormMapper::class.java.name

/** Name to register the variant group list mapper class. */
val listVariantGroupMapperName: String = "List${NetworkVariantGroupMapper::class.java.name}"

/** Name to register the variant group mapper class. */
val variantGroupMapperName: String = NetworkVariantGroupMapper::class.java.name

/** Name to register the product list data mapper class. */
val productListDataMapperName: String = NetworkProductListDataMapper::class.java.name

/** Name to register the list of filter list mappers. */
val listFilterListMapperName: String = "List${NetworkFilterMapper::class.java.name}"

/** Name to register the filter list mapper class. */
val filterListMapperName: String = NetworkFilterMapper::class.java.name

/** Name to register the filter multi item mapper list. */
val listFilterMultiItemMapperName: String = "List${NetworkFilterValueMapper::class.java.name}"

/** Name to register the filter multi item mapper class. */
val filterMultiItemMapperName: String = NetworkFilterValueMapper::class.java.name

/** Name to register the default filter mapper class. */
val defaultFilterMapperName: String = NetworkToCustomFilterOptionMapper::class.java.name

/** Name to register the search type mapper class. */
val searchTypeMapperName: String = ListingReferenceToNetworkMapper::class.java.name

/** Name to register the default search type mapper class. */
val defaultSearchTypeMapperName: String = CustomReferenceToNetworkMapper::class.java.name

/** Name to register the domain to network filter mapper class. */
val filterMapperName: String = FilterOptionListToNetworkMapper::class.java.name

/** Name to register the default filter mapper class. */
val defaultDomainToNetworkFilterMapperName: String = CustomFilterOptionToNetworkMapper::class.java.name

/** The Koin module for this data set of classes. */
val productListDataModule: Module = module(moduleDeclaration = productListDataDefinition)
