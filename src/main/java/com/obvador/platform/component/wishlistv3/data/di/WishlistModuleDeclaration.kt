package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.local.localstorage.WishlistLocalStorage
import com.obvador.platform.component.wishlistv3.data.datasource.local.mapper.WishlistItemIdsListMapper
import com.obvador.platform.component.wishlistv3.data.datasource.local.mapper.WishlistItemIdsMapper
import com.obvador.platform.component.wishlistv3.data.datasource.local.model.LocalWishlistItemIds
import com.obvador.platform.component.wishlistv3.data.datasource.mapper.NetworkToLocalWishlistItemIdsMapper
import com.obvador.platform.component.wishlistv3.data.datasource.mapper.WishlistItemIdsListMapper as NetworkToLocalWishlistItemIdsListMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.api.WishlistApi
import com.obvador.platform.component.wishlistv3.data.datasource.network.api.WishlistItemIdsApi
import com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice.WishlistApiService
import com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice.WishlistPagingApiService
import com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice.WishlistItemIdsApiService
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.NetworkToPaginationWishlistItemListMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.WishlistItemToSelectionsMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.WishlistVariantToSelectionMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkPrice
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlist
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistVariant
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlist
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlistItem
import com.obvador.platform.component.wishlistv3.domain.model.GetWishlistRequest
import com.obvador.platform.component.wishlistv3.domain.model.WishlistData
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItem
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant
import com.obvador.platform.component.wishlistv3.domain.repository.WishlistDetailsRepository
import com.obvador.platform.component.wishlistv3.domain.repository.WishlistRepository
import com.obvador.platform.pagination.pagingsource.PagingSourceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Registers the definitions of this package: each type unqualified and under "Platform" + its
 * class name, the generic mappers under the names that their lookups use.
 */
internal val wishlistModuleDeclaration: Module.() -> Unit = {
    factory<NetworkToLocalWishlistItemIdsMapper>(definition = DefaultWishlistItemIdsMapperDefinition)
    factory<NetworkToLocalWishlistItemIdsMapper>(
        named("Platform" + NetworkToLocalWishlistItemIdsMapper::class.java.name),
        DefaultWishlistItemIdsMapperDefinition
    )
    factory<WishlistApiService>(definition = WishlistNetworkApiServiceDefinition)
    factory<WishlistApiService>(
        named("Platform" + WishlistApiService::class.java.name),
        WishlistNetworkApiServiceDefinition
    )
    factory<WishlistApi>(definition = WishlistApiDefinition)
    factory<WishlistApi>(named("Platform" + WishlistApi::class.java.name), WishlistApiDefinition)
    factory<NetworkToPaginationWishlistItemListMapper>(definition = NetworkWishlistItemMapperDefinition)
    factory<NetworkToPaginationWishlistItemListMapper>(
        named("Platform" + NetworkToPaginationWishlistItemListMapper::class.java.name),
        NetworkWishlistItemMapperDefinition
    )
    factory<WishlistItemIdsApiService>(definition = WishlistItemIdsApiServiceDefinition)
    factory<WishlistItemIdsApiService>(
        named("Platform" + WishlistItemIdsApiService::class.java.name),
        WishlistItemIdsApiServiceDefinition
    )
    factory<WishlistItemToSelectionsMapper>(definition = NetworkVariantFormMapperDefinition)
    factory<WishlistItemToSelectionsMapper>(
        named("Platform" + WishlistItemToSelectionsMapper::class.java.name),
        NetworkVariantFormMapperDefinition
    )
    factory<WishlistRepository>(definition = WishlistItemIdsRepositoryDefinition)
    factory<WishlistRepository>(named("Platform" + WishlistRepository::class.java.name), WishlistItemIdsRepositoryDefinition)
    factory<WishlistLocalStorage>(definition = LocalStorageDefinition)
    factory<WishlistLocalStorage>(named("Platform" + WishlistLocalStorage::class.java.name), LocalStorageDefinition)
    factory<WishlistVariantToSelectionMapper>(definition = VariantFormMapDefinition)
    factory<WishlistVariantToSelectionMapper>(
        named("Platform" + WishlistVariantToSelectionMapper::class.java.name),
        VariantFormMapDefinition
    )
    factory<PagingSourceFactory<PaginationWishlistItem, PaginationWishlist, GetWishlistRequest>>(
        definition = WishlistPagingSourceFactoryDefinition
    )
    factory<PagingSourceFactory<PaginationWishlistItem, PaginationWishlist, GetWishlistRequest>>(
        named("Platform" + PagingSourceFactory::class.java.name),
        WishlistPagingSourceFactoryDefinition
    )
    factory<WishlistItemIdsListMapper>(definition = LocalWishlistItemIdsMapperDefinition)
    factory<WishlistItemIdsListMapper>(
        named("Platform" + WishlistItemIdsListMapper::class.java.name),
        LocalWishlistItemIdsMapperDefinition
    )
    factory<WishlistItemIdsApi>(definition = WishlistItemIdsApiDefinition)
    factory<WishlistItemIdsApi>(named("Platform" + WishlistItemIdsApi::class.java.name), WishlistItemIdsApiDefinition)
    factory<WishlistDetailsRepository>(definition = WishlistRepositoryDefinition)
    factory<WishlistDetailsRepository>(
        named("Platform" + WishlistDetailsRepository::class.java.name),
        WishlistRepositoryDefinition
    )
    factory<Mapper<List<WishlistVariant>, List<NetworkWishlistVariant>>>(
        named("networkToDomainWishlistVariantListMapperName"),
        NetworkWishlistVariantsMapperDefinition
    )
    factory<Mapper<WishlistVariant, NetworkWishlistVariant>>(
        named("networkToDomainWishlistVariantMapperName"),
        WishlistVariantMapperDefinition
    )
    factory<Mapper<Price.Amount, NetworkPrice>>(
        named("networkToDomainWishlistVariantPriceMapperName"),
        PriceMapperDefinition
    )
    factory<Mapper<Any?, Map<String, Any>>>(
        named("wishlistVariantCustomMapToAnyMapperName"),
        VariantAnyMapMapperDefinition
    )
    factory<Mapper<Any?, Map<String, Any>>>(named("wishlistItemCustomMapToAnyMapperName"), ItemAnyMapMapperDefinition)
    factory<Mapper<WishlistItemId, NetworkWishlistItemIds>>(
        named("networkToDomainWishlistItemIdsMapperName"),
        NetworkToDomainWishlistItemIdsMapperDefinition
    )
    factory<Mapper<WishlistItem, PaginationWishlistItem>>(
        named("paginationToDomainWishlistItemMapperName"),
        DomainWishlistMapperDefinition
    )
    factory<Mapper<PaginationWishlist, NetworkWishlist>>(
        named("networkToPaginationWishlistMapperName"),
        NetworkWishlistMapperDefinition
    )
    factory<Mapper<WishlistItemId, LocalWishlistItemIds>>(
        named("localToDomainWishlistItemIdsMapperName"),
        LocalToDomainWishlistItemIdsCustomDataMapperDefinition
    )
    factory<Mapper<List<WishlistItemId>, List<LocalWishlistItemIds>>>(
        named("localToDomainWishlistItemIdsListMapperName"),
        LocalToDomainWishlistItemIdsMapperDefinition
    )
    factory<Mapper<List<NetworkWishlistItemIds>, List<WishlistItemId>>>(
        named("domainToNetworkWishlistItemIdsListMapperName"),
        WishlistItemIdsDomainMapperDefinition
    )
    factory<WishlistItemIdsMapper>(definition = LocalWishlistItemMapperDefinition)
    factory<WishlistItemIdsMapper>(
        named("Platform" + WishlistItemIdsMapper::class.java.name),
        LocalWishlistItemMapperDefinition
    )
    factory<NetworkToLocalWishlistItemIdsListMapper>(definition = WishlistItemIdsMapperDefinition)
    factory<NetworkToLocalWishlistItemIdsListMapper>(
        named("Platform" + NetworkToLocalWishlistItemIdsListMapper::class.java.name),
        WishlistItemIdsMapperDefinition
    )
    factory<WishlistPagingApiService>(definition = WishlistItemIdsApiServiceFactory)
    factory<WishlistPagingApiService>(
        named("Platform" + WishlistPagingApiService::class.java.name),
        WishlistItemIdsApiServiceFactory
    )
    factory<Mapper<NetworkWishlistItemIds, WishlistItemId>>(
        named("domainToNetworkWishlistItemIdsMapperName"),
        NetworkWishlistItemIdsMapperDefinition
    )
    factory<Mapper<Map<String, Any>, Any>>(named("wishlistItemIdsCustomAnyToMapMapperName"), MapToAnyMapperDefinition)
    factory<Mapper<Any?, Map<String, Any>>>(named("wishlistItemIdsCustomMapToAnyMapperName"), AnyToMapMapperDefinition)
    factory<Mapper<Any?, Map<String, Any>>>(
        named("localToDomainWishlistItemIdsCustomDataMapperName"),
        PriceAnyMapMapperDefinition
    )
    factory<Mapper<Any?, Map<String, Any>>>(named("wishlistDataCustomMapToAnyMapperName"), AnyMapMapperFactory)
    factory<Mapper<WishlistData, PaginationWishlist>>(
        named("paginationToDomainWishlistDataMapperName"),
        WishlistItemIdsMapperFactory
    )
}
