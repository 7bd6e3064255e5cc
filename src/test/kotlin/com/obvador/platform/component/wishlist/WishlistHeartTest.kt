package com.obvador.platform.component.wishlist

import android.app.Application
import androidx.room.Room
import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.header.HeaderProviderImpl
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.local.mapper.NetworkWishlistItemIdsToRoomMapper
import com.obvador.platform.component.wishlist.data.datasource.local.mapper.RoomWishlistItemToNetworkMapper
import com.obvador.platform.component.wishlist.data.datasource.local.room.RoomWishlistStorage
import com.obvador.platform.component.wishlist.data.datasource.local.room.database.WishlistDatabase
import com.obvador.platform.component.wishlist.data.datasource.local.room.factory.RoomWishlistItemFactory
import com.obvador.platform.component.wishlist.data.datasource.network.api.WishlistApi
import com.obvador.platform.component.wishlist.data.datasource.network.apiservice.WishlistServiceImpl
import com.obvador.platform.component.wishlist.data.datasource.network.mapper.ListingIdMapper
import com.obvador.platform.component.wishlist.data.datasource.network.mapper.ProductIdMapper
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItem
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemV2
import com.obvador.platform.component.wishlist.data.datasource.network.model.factory.DefaultNetworkWishlistItemIdsFactory
import com.obvador.platform.component.wishlist.data.mapper.WishlistItemsResultMapper
import com.obvador.platform.component.wishlist.data.repository.WishlistRepositoryImpl
import com.obvador.platform.component.wishlist.domain.interactor.AddPlatformProductToWishlistInteractor
import com.obvador.platform.component.wishlist.domain.interactor.AddToWishlistInteractor
import com.obvador.platform.component.wishlist.domain.interactor.IsInWishlistInteractor
import com.obvador.platform.component.wishlist.domain.model.WishlistItem
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * The legacy wishlist heart (W1, the path the app's settings pick): adding a product keeps it in
 * the Room wishlist and on the server's wishlist, and the heart's other action takes it off both.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WishlistHeartTest {

    private val server = StubServer(0).start()
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WishlistDatabase::class.java)
        .allowMainThreadQueries().build()
    private val getAuthentication = object : GetAuthenticationInfo {
        override fun invoke() = Authentication(CountryConfig(appId = 1, appIdentifier = "app"), UserId.UserIdBase.Id("heart-test"))
    }
    private val api = Retrofit.Builder()
        .baseUrl(server.baseUrl())
        .client(OkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(WishlistApi::class.java)
    private val repository = WishlistRepositoryImpl(
        RoomWishlistStorage(database),
        WishlistServiceImpl(api, DefaultPoqResultWrapper(object : Mapper<PoqError, Throwable> {
            override fun map(origin: Throwable): PoqError = PoqError.Message(origin.message.orEmpty())
        })),
        ListMapper(ListingIdMapper()),
        object : Mapper<Map<String, String?>, List<String>> {
            override fun map(origin: List<String>) = origin.associateWith { null }
        },
        object : Mapper<PoqResult<List<WishlistItem>, PoqError>, PoqResult<List<NetworkWishlistItem>, PoqError>> {
            override fun map(origin: PoqResult<List<NetworkWishlistItem>, PoqError>) = PoqResult.Failure(PoqError.Unavailable)
        },
        HeaderProviderImpl(object : Mapper<String?, UserId> {
            override fun map(origin: UserId): String? = null
        }),
        DefaultNetworkWishlistItemIdsFactory(),
        RoomWishlistItemFactory(),
        ListMapper(NetworkWishlistItemIdsToRoomMapper()),
        ListMapper(RoomWishlistItemToNetworkMapper()),
        object : WishlistItemsResultMapper {
            override fun map(
                networkPoqResult: PoqResult<List<NetworkWishlistItemV2>, PoqError>,
                networkWishlistIdsList: List<NetworkWishlistItemIds>
            ) = PoqResult.Failure(PoqError.Unavailable)
        },
        ListMapper(ProductIdMapper()),
        false
    )

    @After
    fun tearDown() {
        database.close()
        server.stop()
    }

    private fun serverWishlist(): List<NetworkWishlistItemIds> =
        (WishlistServiceImpl(api, DefaultPoqResultWrapper(object : Mapper<PoqError, Throwable> {
            override fun map(origin: Throwable): PoqError = PoqError.Unavailable
        })).getWishlist(mapOf("Poq-User-Id" to "heart-test")).blockingGet() as PoqResult.Success).value.items

    @Test
    fun `a hearted product is kept on the device and the server, and comes off both again`() {
        val isInWishlist = IsInWishlistInteractor(repository)

        val added = AddToWishlistInteractor(getAuthentication, repository).add("1003", "1003-red").blockingGet()

        assertTrue(added is PoqResult.Success)
        assertTrue(isInWishlist.isInWishlist("1003-red").blockingFirst())
        assertEquals(listOf("1003-red"), serverWishlist().map { it.listingId })

        // The name says add; its body takes the product off the wishlist.
        val removed = AddPlatformProductToWishlistInteractor(getAuthentication, repository).add("1003", "1003-red").blockingGet()

        assertTrue(removed is PoqResult.Success)
        assertFalse(isInWishlist.isInWishlist("1003-red").blockingFirst())
        assertTrue(serverWishlist().isEmpty())
    }
}
