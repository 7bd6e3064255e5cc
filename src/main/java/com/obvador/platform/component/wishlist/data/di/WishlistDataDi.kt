package com.obvador.platform.component.wishlist.data.di

import com.obvador.platform.component.wishlist.data.datasource.local.mapper.NetworkToRoomWishlistItemMapper
import com.obvador.platform.component.wishlist.data.datasource.local.mapper.RoomToNetworkWishlistItemIdsMapper
import com.obvador.platform.component.wishlist.data.datasource.network.mapper.WishlistItemToListingIdsMapper
import com.obvador.platform.component.wishlist.data.datasource.network.mapper.WishlistItemToProductIdsMapper
import com.obvador.platform.component.wishlist.data.mapper.NetworkToDomainWishlistItemMapper
import com.obvador.platform.component.wishlist.data.mapper.NetworkToDomainWishlistItemSizeMapper
import com.obvador.platform.component.wishlist.data.mapper.NetworkVariantToWishlistItemSizeMapper
import com.obvador.platform.component.wishlist.data.mapper.WishlistIdsMapper
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * List version of the wishlist item to listing ids mapper Name
 */
val listOfWishlistItemToListingIdsMapperName: String = "List${WishlistItemToListingIdsMapper::class.java.name}"

/**
 * Wishlist item to listing ids mapper Name
 */
val wishlistItemToListingIdsMapperName: String = WishlistItemToListingIdsMapper::class.java.name

/**
 * List of Strings to Map of Strings mapper Name
 */
val wishlistIdsMapperName: String = WishlistIdsMapper::class.java.name

/**
 * NetworkWishlistItemIds to product id String mapper Name
 */
val wishlistItemToProductIdsMapperName: String = WishlistItemToProductIdsMapper::class.java.name

/**
 * List of NetworkWishlistItemIds to List of product id Strings mapper Name
 */
val listOfWishlistItemToProductIdsMapperName: String = "List${WishlistItemToProductIdsMapper::class.java.name}"

/**
 * NetworkWishlistItemSize to WishlistItemSize mapper Name
 */
val networkToDomainWishlistItemSizeMapperName: String = NetworkToDomainWishlistItemSizeMapper::class.java.name

/**
 * List of NetworkWishlistItemSize to List of WishlistItemSize mapper Name
 */
val listOfNetworkToDomainWishlistItemSizeMapperName: String =
    "List${NetworkToDomainWishlistItemSizeMapper::class.java.name}"

/**
 * NetworkWishlistItem to WishlistItem mapper Name
 */
val networkToDomainWishlistItemMapperName: String = NetworkToDomainWishlistItemMapper::class.java.name

/**
 * List of NetworkWishlistItem to List of WishlistItem mapper Name
 */
val listOfNetworkToDomainWishlistItemMapperName: String =
    "List${NetworkToDomainWishlistItemMapper::class.java.name}"

/**
 * NetworkWishlistItemIds to RoomWishlistItem mapper Name
 */
val networkToRoomWishlistItemMapperName: String = NetworkToRoomWishlistItemMapper::class.java.name

/**
 * List of NetworkWishlistItemIds to List of RoomWishlistItem mapper Name
 */
val listOfNetworkToRoomWishlistItemMapperName: String =
    "List${NetworkToRoomWishlistItemMapper::class.java.name}"

/**
 * RoomWishlistItem to NetworkWishlistItemIds mapper Name
 */
val roomToNetworkWishlistItemIdsMapperName: String = RoomToNetworkWishlistItemIdsMapper::class.java.name

/**
 * List of RoomWishlistItem to List of NetworkWishlistItemIds mapper Name
 */
val listOfRoomToNetworkWishlistItemIdsMapperName: String =
    "List${RoomToNetworkWishlistItemIdsMapper::class.java.name}"

/** Network variant to wishlist item size mapper Name */
val networkVariantToWishlistItemSizeMapperName: String =
    NetworkVariantToWishlistItemSizeMapper::class.java.name

/** List of network variant to List of wishlist item size mapper Name */
val listOfNetworkVariantToWishlistItemSizeMapperName: String =
    "List${NetworkVariantToWishlistItemSizeMapper::class.java.name}"

/**
 * Wishlist data module, declared after the mapper names it is qualified with
 */
val module: Module = module(moduleDeclaration = WishlistModuleDefinition.definition)
