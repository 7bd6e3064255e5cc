package com.obvador.platform.view.formselection

import android.app.Application
import android.content.Context
import android.os.Looper
import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.data.network.header.HeaderProviderImpl
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.interactor.prices.PriceCalculator
import com.obvador.app.platform.domain.interactor.prices.PriceCalculatorImpl
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.EmptyMapMapper
import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.checkout.data.datasource.cache.SharedPreferencesCheckoutCache
import com.obvador.platform.component.checkout.data.datasource.network.api.CartApi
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
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCartItem
import com.obvador.platform.component.checkout.data.repository.CartCountStoreImpl
import com.obvador.platform.component.checkout.data.repository.CartRepositoryImpl
import com.obvador.platform.component.checkout.data.repository.NetworkCartRepository
import com.obvador.platform.component.checkout.domain.anayltics.CartAnalytics
import com.obvador.platform.component.checkout.domain.anayltics.CartTrackerDto
import com.obvador.platform.component.checkout.domain.interactor.AddToCartImpl
import com.obvador.platform.component.checkout.domain.interactor.GetCartImpl
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.checkout.domain.model.AddVoucherRequest
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.CartItem
import com.obvador.platform.component.product.detail.data.di.ProductDetailDataDi
import com.obvador.platform.component.product.detail.domain.di.ProductDetailDomainDi
import com.obvador.platform.component.product.detail.domain.interactor.GetProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetailVariant
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.component.product.selection.data.di.SelectionDiModule
import com.obvador.platform.component.product.selection.domain.di.selectionDomainModule
import com.obvador.platform.component.product.selection.domain.interactor.GetStockTypeImpl
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.data.network.mapper.StockMapper
import com.obvador.platform.data.network.mapper.StockStatusMapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.view.formselection.addtocart.mapper.DefaultAnalyticsEventMapper
import com.obvador.platform.view.formselection.addtocart.mapper.DefaultCartItemMapper
import com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto
import com.obvador.platform.view.formselection.addtocart.viewmodel.AddToCartViewModelImpl
import com.obvador.platform.view.formselection.addtocart.viewmodel.MainAddToCartViewModelImpl
import com.obvador.platform.view.formselection.handler.SingleSelectionHandler
import com.obvador.platform.view.formselection.stock.StockRepositoryImpl
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * Add to bag from the product page (C6): the product's colour comes preselected, a picked size
 * completes the selection, and the add-to-cart view models post the variant with its quantity to
 * the stub server's bag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddToBagChainTest {

    private val server = StubServer(0).start()
    private val country = CountryConfig(appId = 1, appIdentifier = "app", currencyCode = "GBP", countryIsoCode = "GB")
    private val getAuthentication = object : GetAuthenticationInfo {
        override fun invoke() = Authentication(country, UserId.UserIdBase.Id("add-to-bag-test"))
    }
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl()).client(OkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    private val networkError = object : Mapper<PoqError, Throwable> {
        override fun map(origin: Throwable): PoqError = PoqError.Unavailable
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private val koin: Koin by lazy {
        startKoin {
            modules(
                SelectionDiModule.module,
                selectionDomainModule,
                ProductDetailDataDi.module,
                ProductDetailDomainDi.module,
                module {
                    single<Retrofit> { retrofit }
                    single<HeaderProvider> {
                        HeaderProviderImpl(object : Mapper<String?, UserId> {
                            override fun map(origin: UserId): String? = null
                        })
                    }
                    single<PoqResultWrapper<PoqError>> { DefaultPoqResultWrapper(networkError) }
                    single<GetCountryConfig> {
                        object : GetCountryConfig {
                            override fun invoke() = country
                        }
                    }
                    single<StockMapper> { StockStatusMapper() }
                    single<PriceCalculator> { PriceCalculatorImpl() }
                }
            )
        }.koin
    }

    /** The bag's repository, as the bag's own test builds it. */
    private val cartRepository by lazy {
        val readCustom = object : Mapper<Any, Map<String, Any?>> {
            override fun map(origin: Map<String, Any?>): Any = origin
        }
        val promotions = SafeListMapper(NetworkPromotionMapper(readCustom))
        @Suppress("UNCHECKED_CAST")
        val cartMapper = NetworkCartMapper(
            SafeListMapper(NetworkCartItemMapper(NetworkCartPriceMapper(), promotions, readCustom))
                as Mapper<List<CartItem>, List<NetworkCartItem?>?>,
            DefaultCartTotalMapper(),
            promotions,
            SafeListMapper(NetworkVoucherToDomainMapper(promotions, readCustom)),
            readCustom
        )
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("add-to-bag-test", Context.MODE_PRIVATE)
        CartRepositoryImpl(
            NetworkCartRepository(
                CartApiServiceImpl(
                    retrofit.create(CartApi::class.java),
                    DefaultPoqResultWrapper(networkError),
                    DefaultPoqResultWrapper(NetworkThrowableToCheckoutFailureMapper(networkError))
                ),
                NetworkUpdateCartMapper(ListMapper(NetworkUpdateCartItemMapper(EmptyMapMapper()))),
                PoqResultMapper(cartMapper),
                koin.get(),
                CartCountStoreImpl(SharedPreferencesCheckoutCache(prefs)),
                NetworkAddToCartRequestMapper(EmptyMapMapper()),
                NetworkCartResultMapperImpl(cartMapper),
                NetworkAddVoucherRequestMapper(EmptyMapMapper()),
                NetworkDeleteVoucherRequestMapper(EmptyMapMapper()),
                PoqResultMapper(cartMapper)
            )
        )
    }

    private val noAnalytics = object : CartAnalytics {
        override fun trackApplyVoucher(addVoucherRequest: AddVoucherRequest) = Unit
        override fun trackViewCart(cartItemList: List<CartItem>) = Unit
        override fun trackBagUpdate(quantity: Int, totalValue: String) = Unit
        override fun trackAddToBag(addToCartRequest: AddToCartRequest, cartTrackerDTO: CartTrackerDto, cartItemList: List<CartItem>) = Unit
        override fun trackRemoveVoucher(voucherCode: String) = Unit
        override fun trackRemoveFromBag(variantId: String, cartTrackerDTO: CartTrackerDto) = Unit
    }

    @Test
    fun `a picked size and quantity add the variant to the bag`() {
        val product: ProductDetail =
            (koin.get<GetProductDetail>().execute(Reference.Product("1001")).blockingGet() as PoqResult.Success).value
        val handler = SingleSelectionHandler<ProductDetailVariant>(koin.get(), koin.get())
        val selections = handler.observeSelection(product).test()
        assertTrue(selections.values().last() is FormSelection.SelectionRequired<*>)

        handler.selectForm(product.forms[1].single { it.value == "S" })
        val selection = selections.values().last() as FormSelection.AllSelected<ProductDetailVariant>
        assertEquals("1001-red-S", selection.variant.id)

        val main = MainAddToCartViewModelImpl(AddToCartImpl(cartRepository, getAuthentication), noAnalytics)
        val addToCart = AddToCartViewModelImpl(
            StockRepositoryImpl(), main, GetStockTypeImpl(), DefaultCartItemMapper(),
            DefaultAnalyticsEventMapper(koin.get())
        )
        addToCart.setModel(null, AddToCartViewDto(product, selection))
        main.setQuantity(product.id, 2)
        addToCart.submitPendingCart()
        val deadline = System.currentTimeMillis() + 10_000
        while (main.cartSuccess.value == null && main.error.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(Unit, main.cartSuccess.value)
        val cart: Cart = (GetCartImpl(getAuthentication, cartRepository)().blockingGet() as PoqResult.Success).value
        assertEquals(listOf("1001-red-S" to 2), cart.cartItems.map { it.variantId to it.quantity })
    }
}
