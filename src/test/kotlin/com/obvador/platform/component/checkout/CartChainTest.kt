package com.obvador.platform.component.checkout

import android.app.Application
import android.content.Context
import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.header.HeaderProviderImpl
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.EmptyMapMapper
import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.checkout.data.datasource.cache.SharedPreferencesCheckoutCache
import com.obvador.platform.component.checkout.data.datasource.network.api.CartApi
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCartItem
import com.obvador.platform.component.checkout.data.datasource.network.apiservice.CartApiServiceImpl
import com.obvador.platform.component.checkout.data.datasource.network.mapper.DefaultCartTotalMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkAddToCartRequestMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkAddVoucherRequestMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartItemMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartPriceMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartResultMapperImpl
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkDeleteVoucherRequestMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkPromotionMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkThrowableToCheckoutFailureMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkUpdateCartItemMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkUpdateCartMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkVoucherToDomainMapper
import com.obvador.platform.component.checkout.data.repository.CartCountStoreImpl
import com.obvador.platform.component.checkout.data.repository.CartRepositoryImpl
import com.obvador.platform.component.checkout.data.repository.NetworkCartRepository
import com.obvador.platform.component.checkout.domain.interactor.AddToCartImpl
import com.obvador.platform.component.checkout.domain.interactor.AddVoucherImpl
import com.obvador.platform.component.checkout.domain.interactor.DeleteVoucherImpl
import com.obvador.platform.component.checkout.domain.interactor.GetCartImpl
import com.obvador.platform.component.checkout.domain.interactor.UpdateCartItemsImpl
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.checkout.domain.model.AddVoucherRequest
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.CartItem
import com.obvador.platform.component.checkout.domain.model.CheckoutError
import com.obvador.platform.component.checkout.domain.model.DeleteVoucherRequest
import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import com.obvador.platform.user.domain.model.UserId
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * The bag's interactors down to CartApi against the stub server: view (B1), change quantity and
 * remove (B2), vouchers (B4) and the stored item count that the badge shows (B5).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartChainTest {

    private val server = StubServer(0).start()
    private val authentication = Authentication(
        CountryConfig(appId = 1, appIdentifier = "app", currencyCode = "GBP", countryIsoCode = "GB"),
        UserId.UserIdBase.Id("cart-chain-test")
    )
    private val getAuthentication = object : GetAuthenticationInfo {
        override fun invoke() = authentication
    }
    private lateinit var counts: CartCountStoreImpl
    private lateinit var repository: CartRepositoryImpl

    @After
    fun tearDown() = server.stop()

    @Before
    fun setUp() {
        val api = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(CartApi::class.java)
        val networkError = object : Mapper<PoqError, Throwable> {
            override fun map(origin: Throwable): PoqError =
                (origin as? HttpException)?.let { PoqError.Message(it.message()) } ?: PoqError.Unavailable
        }
        val readCustom = object : Mapper<Any, Map<String, Any?>> {
            override fun map(origin: Map<String, Any?>): Any = origin
        }
        val promotions = SafeListMapper(NetworkPromotionMapper(readCustom))
        // Registered by name in the app, the item list mapper reaches NetworkCartMapper unchecked.
        @Suppress("UNCHECKED_CAST")
        val cartMapper = NetworkCartMapper(
            SafeListMapper(NetworkCartItemMapper(NetworkCartPriceMapper(), promotions, readCustom))
                as Mapper<List<CartItem>, List<NetworkCartItem?>?>,
            DefaultCartTotalMapper(),
            promotions,
            SafeListMapper(NetworkVoucherToDomainMapper(promotions, readCustom)),
            readCustom
        )
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("cart-chain-test", Context.MODE_PRIVATE)
        counts = CartCountStoreImpl(SharedPreferencesCheckoutCache(prefs))
        repository = CartRepositoryImpl(
            NetworkCartRepository(
                CartApiServiceImpl(
                    api,
                    DefaultPoqResultWrapper(networkError),
                    DefaultPoqResultWrapper(NetworkThrowableToCheckoutFailureMapper(networkError))
                ),
                NetworkUpdateCartMapper(ListMapper(NetworkUpdateCartItemMapper(EmptyMapMapper()))),
                PoqResultMapper(cartMapper),
                HeaderProviderImpl(object : Mapper<String?, UserId> {
                    override fun map(origin: UserId): String? = null
                }),
                counts,
                NetworkAddToCartRequestMapper(EmptyMapMapper()),
                NetworkCartResultMapperImpl(cartMapper),
                NetworkAddVoucherRequestMapper(EmptyMapMapper()),
                NetworkDeleteVoucherRequestMapper(EmptyMapMapper()),
                PoqResultMapper(cartMapper)
            )
        )
    }

    private fun <E> PoqResult<Cart, E>.cart(): Cart = (this as PoqResult.Success).value

    private fun addTwoSocks(): Cart =
        AddToCartImpl(repository, getAuthentication)
            .addToCart(AddToCartRequest(variantId = "1003-red-M", quantity = 2, custom = null))
            .blockingGet().cart()

    @Test
    fun `an added item shows in the bag with the server's total and the count that the badge reads`() {
        addTwoSocks()

        val cart = GetCartImpl(getAuthentication, repository)().blockingGet().cart()

        assertEquals(listOf("1003-red-M" to 2), cart.cartItems.map { it.variantId to it.quantity })
        assertEquals(30f, cart.total.priceToPay)
        assertEquals(2, counts.observeCount().blockingFirst())
    }

    @Test
    fun `a changed quantity and a removed item update the bag and its count`() {
        val item = addTwoSocks().cartItems.single()
        val updateCart = UpdateCartItemsImpl(getAuthentication, repository)

        val changed = updateCart.updateCartItems(listOf(UpdateCartItem(item.id, 3, false, null))).blockingGet().cart()
        assertEquals(45f, changed.total.priceToPay)
        assertEquals(3, counts.observeCount().blockingFirst())

        val removed = updateCart.updateCartItems(listOf(UpdateCartItem(item.id, 3, true, null))).blockingGet().cart()
        assertTrue(removed.cartItems.isEmpty())
        assertEquals(0, counts.observeCount().blockingFirst())
    }

    @Test
    fun `a valid voucher applies and comes off again, an expired one is refused`() {
        addTwoSocks()
        val addVoucher = AddVoucherImpl(getAuthentication, repository)

        val applied = addVoucher.addVoucher(AddVoucherRequest("WELCOME10", null)).blockingGet().cart()
        assertEquals(listOf("WELCOME10"), applied.vouchers.map { it.code })
        assertEquals(27f, applied.total.priceToPay)

        val refused = addVoucher.addVoucher(AddVoucherRequest("SUMMER24", null)).blockingGet()
        assertTrue(refused is PoqResult.Failure && refused.error is CheckoutError.InvalidError)

        val deleted = DeleteVoucherImpl(getAuthentication, repository)
            .deleteVoucher(DeleteVoucherRequest(applied.vouchers.single().id, null)).blockingGet().cart()
        assertTrue(deleted.vouchers.isEmpty())
        assertEquals(30f, deleted.total.priceToPay)
    }
}
