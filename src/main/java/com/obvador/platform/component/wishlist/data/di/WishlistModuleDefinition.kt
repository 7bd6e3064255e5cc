/*
 * Wires the legacy wishlist data layer into Koin: the API and service, the Room database,
 * migrations and local storage, the repository, and the mappers that move items between network
 * ids, Room rows, domain items and sizes. Construction is handed to definition objects, so this
 * object only sets each binding's key and lifetime. Every binding is a factory, built anew on each
 * lookup, except the unqualified database, which is one shared instance. Generic mappers are keyed
 * by their erased class plus a name, so the name alone separates bindings such as the two
 * Mapper<String, NetworkWishlistItemIds> ones.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.local.room.RoomWishlistItem
import com.obvador.platform.component.wishlist.data.datasource.local.room.database.MigrationProvider
import com.obvador.platform.component.wishlist.data.datasource.local.room.database.WishlistDatabase
import com.obvador.platform.component.wishlist.data.datasource.local.room.factory.WishlistItemFactory
import com.obvador.platform.component.wishlist.data.datasource.local.storage.WishlistLocalDataSource
import com.obvador.platform.component.wishlist.data.datasource.network.api.WishlistApi
import com.obvador.platform.component.wishlist.data.datasource.network.apiservice.WishlistService
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItem
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemSize
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemV2Variant
import com.obvador.platform.component.wishlist.data.datasource.network.model.factory.NetworkWishlistItemIdsFactory
import com.obvador.platform.component.wishlist.data.factory.WishlistDatabaseFactory
import com.obvador.platform.component.wishlist.data.mapper.NetworkToDomainWishlistItemV2ListMapper
import com.obvador.platform.component.wishlist.data.mapper.NetworkToDomainWishlistItemV2Mapper
import com.obvador.platform.component.wishlist.data.mapper.WishlistItemsResultMapper
import com.obvador.platform.component.wishlist.domain.model.WishlistItem
import com.obvador.platform.component.wishlist.domain.model.WishlistItemSize
import com.obvador.platform.component.wishlist.domain.repository.WishlistRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Registers the definitions of this package: each type unqualified and under "Platform" + its
 * class name, the generic mappers under the names that their lookups use.
 */
internal object WishlistModuleDefinition {

    /**
     * Koin extension lambda: it registers nothing until it is invoked on a Module, for example
     * inside module { } or through module(moduleDeclaration = definition). The named
     * WishlistDatabase factory returns get<WishlistDatabase>() instead of calling the provider
     * again, so both keys give the same database; a factory around the provider would open a new
     * database on each lookup. Koin ignores type arguments, so asking for a Mapper or ListMapper2
     * under the wrong name returns a different mapper with no error at lookup. One qualifier is
     * the literal "networkToDomainWishlistPoqResultMapperName", so its lookup must use that exact
     * text.
     */
    val definition: Module.() -> Unit = {
        factory<WishlistItemsResultMapper>(definition = WishlistItemMapperFactory)
        factory<WishlistItemsResultMapper>(
            named("Platform" + WishlistItemsResultMapper::class.java.name),
            WishlistItemMapperFactory
        )
        factory<NetworkWishlistItemIdsFactory>(definition = WishlistNetworkModelFactory)
        factory<NetworkWishlistItemIdsFactory>(
            named("Platform" + NetworkWishlistItemIdsFactory::class.java.name),
            WishlistNetworkModelFactory
        )
        factory<WishlistApi>(definition = WishlistApiProvider)
        factory<WishlistApi>(named("Platform" + WishlistApi::class.java.name), WishlistApiProvider)
        factory<WishlistService>(definition = WishlistApiServiceFactory)
        factory<WishlistService>(named("Platform" + WishlistService::class.java.name), WishlistApiServiceFactory)
        factory<ListMapper2<List<NetworkWishlistItemIds>, List<RoomWishlistItem>>>(
            named(listOfRoomToNetworkWishlistItemIdsMapperName),
            ListOfRoomToNetworkWishlistItemIdsMapperFactory
        )
        single<WishlistDatabase>(definition = WishlistDatabaseProvider)
        factory<WishlistDatabase>(named("Platform" + WishlistDatabase::class.java.name)) { get<WishlistDatabase>() }
        factory<WishlistItemFactory>(definition = WishlistRoomFactory)
        factory<WishlistItemFactory>(named("Platform" + WishlistItemFactory::class.java.name), WishlistRoomFactory)
        factory<WishlistLocalDataSource>(definition = WishlistStorageFactory)
        factory<WishlistLocalDataSource>(
            named("Platform" + WishlistLocalDataSource::class.java.name),
            WishlistStorageFactory
        )
        factory<WishlistRepository>(definition = WishlistRepositoryFactory)
        factory<WishlistRepository>(named("Platform" + WishlistRepository::class.java.name), WishlistRepositoryFactory)
        factory<WishlistDatabaseFactory>(definition = WishlistFactoryFactory)
        factory<WishlistDatabaseFactory>(
            named("Platform" + WishlistDatabaseFactory::class.java.name),
            WishlistFactoryFactory
        )
        factory<MigrationProvider>(definition = WishlistRoomDatabaseFactory)
        factory<MigrationProvider>(named("Platform" + MigrationProvider::class.java.name), WishlistRoomDatabaseFactory)
        factory<Mapper<List<WishlistItem>, List<NetworkWishlistItem>>>(
            named(listOfNetworkToDomainWishlistItemMapperName),
            ListOfWishlistItemMapperFactory
        )
        factory<Mapper<WishlistItemSize, NetworkWishlistItemSize>>(
            named(networkToDomainWishlistItemSizeMapperName),
            NetworkToDomainWishlistItemSizeMapperFactory
        )
        factory<Mapper<NetworkWishlistItemIds, RoomWishlistItem>>(
            named(roomToNetworkWishlistItemIdsMapperName),
            RoomToNetworkWishlistItemIdsMapperFactory
        )
        factory<NetworkToDomainWishlistItemV2Mapper>(definition = WishlistCountryMapperFactory)
        factory<NetworkToDomainWishlistItemV2Mapper>(
            named("Platform" + NetworkToDomainWishlistItemV2Mapper::class.java.name),
            WishlistCountryMapperFactory
        )
        factory<Mapper<Map<String, String>, List<String>>>(named(wishlistIdsMapperName), WishlistIdsMapperFactory)
        factory<Mapper<String, NetworkWishlistItemIds>>(
            named(wishlistItemToProductIdsMapperName),
            WishlistItemToProductIdsMapperFactory
        )
        factory<NetworkToDomainWishlistItemV2ListMapper>(definition = WishlistVariantMapperFactory)
        factory<NetworkToDomainWishlistItemV2ListMapper>(
            named("Platform" + NetworkToDomainWishlistItemV2ListMapper::class.java.name),
            WishlistVariantMapperFactory
        )
        factory<Mapper<WishlistItemSize, NetworkWishlistItemV2Variant>>(
            named(networkVariantToWishlistItemSizeMapperName),
            NetworkVariantMapperFactory
        )
        factory<ListMapper2<List<String>, List<NetworkWishlistItemIds>>>(
            named(listOfWishlistItemToListingIdsMapperName),
            WishlistIdsListMapperFactory
        )
        factory<Mapper<String, NetworkWishlistItemIds>>(
            named(wishlistItemToListingIdsMapperName),
            NetworkWishlistIdsMapperFactory
        )
        factory<Mapper<PoqResult<List<WishlistItem>, PoqError>, PoqResult<List<NetworkWishlistItem>, PoqError>>>(
            named("networkToDomainWishlistPoqResultMapperName"),
            ListOfPoqResultWishlistItemMapperFactory
        )
        factory<Mapper<WishlistItem, NetworkWishlistItem>>(
            named(networkToDomainWishlistItemMapperName),
            NetworkToDomainWishlistItemMapperFactory
        )
        factory<ListMapper2<List<WishlistItemSize>, List<NetworkWishlistItemSize>>>(
            named(listOfNetworkToDomainWishlistItemSizeMapperName),
            ListOfWishlistItemSizeMapperFactory
        )
        factory<Mapper<RoomWishlistItem, NetworkWishlistItemIds>>(
            named(networkToRoomWishlistItemMapperName),
            NetworkToRoomWishlistItemMapperFactory
        )
        factory<ListMapper2<List<RoomWishlistItem>, List<NetworkWishlistItemIds>>>(
            named(listOfNetworkToRoomWishlistItemMapperName),
            ListOfWishlistItemEntityIdsMapperFactory
        )
        factory<ListMapper2<List<String>, List<NetworkWishlistItemIds>>>(
            named(listOfWishlistItemToProductIdsMapperName),
            ListOfWishlistItemIdsMapperFactory
        )
        factory<ListMapper2<List<WishlistItemSize>, List<NetworkWishlistItemV2Variant>>>(
            named(listOfNetworkVariantToWishlistItemSizeMapperName),
            WishlistVariantListMapperFactory
        )
    }
}
