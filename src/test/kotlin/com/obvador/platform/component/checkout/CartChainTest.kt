/*
 * Runs the bag's view model and the checkout panel over a real cart repository chain that talks to
 * a StubServer through Retrofit. setUp builds that chain again for each test: a CartApi client,
 * error mappers, one cart mapper shared by every response path, and a cart count store over shared
 * preferences, all wrapped in CartRepositoryImpl. Both tests first put two of one variant in the
 * bag through AddToCartImpl, then drive a view model and read its LiveData right after each call.
 * The wishlist test runs Rx IO work and LiveData posts inline on the test thread and resets both
 * at its end. The panel test resolves its view model from a private Koin application whose GetUser
 * reads a variable that the test reassigns.
 */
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
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import com.obvador.platform.user.domain.model.UserId
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.assertFalse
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
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.checkout.domain.anayltics.CartAnalytics
import com.obvador.platform.component.checkout.domain.anayltics.CartTrackerDto
import com.obvador.platform.component.wishlist.domain.analytics.WishlistAnalytics
import com.obvador.platform.component.wishlist.domain.interactor.AddToWishlist
import com.obvador.platform.component.wishlistv3.domain.analytics.WishlistTracker
import com.obvador.platform.component.wishlistv3.domain.interactor.AddToWishlistSingle
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.view.checkout.cart.mapper.CartCodeFactoryImpl
import com.obvador.platform.view.checkout.cart.mapper.CartItemToUiMapper
import com.obvador.platform.view.checkout.cart.mapper.CartItemToWishlistItemMapper
import com.obvador.platform.view.checkout.cart.mapper.DefaultCartItemMapper
import com.obvador.platform.view.checkout.cart.mapper.VoucherMapperImpl
import com.obvador.platform.view.checkout.cart.viewmodel.CartViewModel
import io.reactivex.Single
import com.obvador.core.presentation.viewmodel.price.PriceView2
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.view.checkout.cart.di.CartPriceViewModelDefinition
import com.obvador.platform.view.checkout.cart.viewmodel.CheckoutPanelViewModel
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import java.lang.reflect.Proxy

/**
 * The bag's view model moving an item to the wishlist, and the checkout panel's gate before
 * checkout, against the stub server; the bag screen's own jobs are BagScreenTest's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartChainTest {

    /**
     * JUnit 4 creates a new instance of the class for each test, so each test starts its own
     * server here and tearDown stops it.
     */
    private val server = StubServer(0).start()
    /**
     * One authentication serves every interactor through getAuthentication and also gives the view
     * model its country config, so all requests carry the same app and user.
     */
    private val authentication = Authentication(
        CountryConfig(appId = 1, appIdentifier = "app", currencyCode = "GBP", countryIsoCode = "GB"),
        UserId.UserIdBase.Id("cart-chain-test")
    )
    /**
     * Returns the same Authentication object on every call rather than building a new one.
     */
    private val getAuthentication = object : GetAuthenticationInfo {
        override fun invoke() = authentication
    }
    /**
     * Assigned in setUp before each test; addTwoSocks, cartViewModel and the final server-side
     * cart check all read it, so they see the same chain and the same server.
     */
    private lateinit var repository: CartRepositoryImpl

    /**
     * Runs after each test, including one that fails, so no server outlives its test.
     */
    @After
    fun tearDown() = server.stop()

    @Before
    fun setUp() {
        // The RxJava2 call adapter lets CartApi methods return Rx types, which CartApiServiceImpl
        // wraps into results, and Moshi decodes the JSON bodies.
        val api = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(CartApi::class.java)
        // Mapper's type parameters read target first, then source. An HttpException becomes a
        // Message holding the HTTP status message; every other throwable, such as a failed
        // connection, becomes Unavailable.
        val networkError = object : Mapper<PoqError, Throwable> {
            override fun map(origin: Throwable): PoqError =
                (origin as? HttpException)?.let { PoqError.Message(it.message()) } ?: PoqError.Unavailable
        }
        // Hands each item's custom map on unchanged as Any, so custom data reaches the domain
        // models as the server sent it.
        val readCustom = object : Mapper<Any, Map<String, Any?>> {
            override fun map(origin: Map<String, Any?>): Any = origin
        }
        // A single promotion mapper is shared by the item, cart and voucher mappers, so promotions
        // map the same way wherever they appear.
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
        // Preferences from Robolectric's application back the cart count store, with a name of
        // their own so they stay apart from other tests' preferences.
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("cart-chain-test", Context.MODE_PRIVATE)
        // cartMapper is used three times here, by both PoqResultMapper instances and by
        // NetworkCartResultMapperImpl, so every kind of cart response maps the same way. The
        // second result wrapper turns failures into checkout failures, built on the same
        // networkError.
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
                    // Maps every user to a null value, whichever UserId it is given.
                    override fun map(origin: UserId): String? = null
                }),
                CartCountStoreImpl(SharedPreferencesCheckoutCache(prefs)),
                NetworkAddToCartRequestMapper(EmptyMapMapper()),
                NetworkCartResultMapperImpl(cartMapper),
                NetworkAddVoucherRequestMapper(EmptyMapMapper()),
                NetworkDeleteVoucherRequestMapper(EmptyMapMapper()),
                PoqResultMapper(cartMapper)
            )
        )
    }

    /**
     * The cast throws ClassCastException on a Failure, so a failed call stops the test at the
     * point where the cart is read.
     */
    private fun <E> PoqResult<Cart, E>.cart(): Cart = (this as PoqResult.Success).value

    /**
     * Adds quantity 2 of variant "1003-red-M" and returns the cart from the add response itself.
     * Both tests use it as their starting bag.
     */
    private fun addTwoSocks(): Cart =
        AddToCartImpl(repository, getAuthentication)
            .addToCart(AddToCartRequest(variantId = "1003-red-M", quantity = 2, custom = null))
            .blockingGet().cart()

    /**
     * The same bag item is moved twice: first with the wishlist refusing it, then with the
     * wishlist accepting it.
     */
    @Test
    fun `an item moved to the wishlist leaves the bag, and stays in it when the wishlist refuses it`() {
        // Records the product id of each item the wishlist accepts, in order.
        val wishlisted = mutableListOf<String>()
        // Starts false so the first attempt is refused, and is flipped to true before the second.
        var wishlistAccepts = false
        // The legacy wishlist, which the app's settings pick; its own chain is the wishlist's job.
        val addToWishlist = object : AddToWishlist {
            // fromCallable defers the body until subscription, so the flag is read when the view
            // model makes its call. Without this, changing wishlistAccepts later would have no
            // effect.
            override fun add(productId: String, listingId: String): Single<PoqResult<Unit, PoqError>> =
                Single.fromCallable {
                    // Appends to wishlisted only on success, so a refused attempt leaves the list
                    // empty.
                    if (wishlistAccepts) PoqResult.Success(Unit).also { wishlisted += productId }
                    else PoqResult.Failure(PoqError.Unavailable)
                }
        }
        // The bag's requests run on the IO scheduler and the view model posts its values; here
        // both happen at once.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Disk IO and main-thread posts run at once on the calling thread, and isMainThread
        // reports true. LiveData set and post calls therefore deliver before each view model call
        // returns, so the assertions can read .value straight away.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        // Built before the bag is filled, so it sees the added item only after refreshCart.
        val viewModel = cartViewModel(addToWishlist)
        // single() throws unless the added cart holds exactly one line; with quantity 2 the line
        // is one item, not two.
        val item = addTwoSocks().cartItems.single()
        // Loads the bag into cart2, so the assertions that follow compare against the server's
        // cart.
        viewModel.refreshCart()

        // Refused case: updateResult must be set while cart2 still lists exactly the original item
        // id.
        viewModel.removeVoucherCode(item.id)
        assertTrue(viewModel.updateResult.value != null)
        assertEquals(listOf(item.id), viewModel.cart2.value!!.cartItems.map { it.id })

        wishlistAccepts = true
        // The same call as before, now with the wishlist accepting.
        viewModel.removeVoucherCode(item.id)
        // The item's productId, not its line id, is what the wishlist receives, and it is received
        // exactly once.
        assertEquals(listOf(item.productId), wishlisted)
        assertTrue(viewModel.checkoutEvent.value != null)
        assertTrue(viewModel.cart2.value!!.cartItems.isEmpty())
        assertFalse(viewModel.isLoading.value!!)
        // A fresh GetCartImpl reads the server's cart directly, which shows the removal reached
        // the server and not only the view model's state.
        assertTrue(GetCartImpl(getAuthentication, repository)().blockingGet().cart().cartItems.isEmpty())
        // The task executor delegate and the Rx scheduler handler are process-wide, so both are
        // reset here after the test.
        ArchTaskExecutor.getInstance().setDelegate(null)
        RxJavaPlugins.reset()
    }

    /**
     * Real interactors over the shared repository, with the given legacy wishlist. Every tracker
     * method returns Unit, and the v3 AddToWishlistSingle always answers Failure(Unavailable), so
     * wishlisted can only grow through addWishlistItem.
     */
    private fun cartViewModel(addToWishlist: AddToWishlist) = CartViewModel(
        getCart = GetCartImpl(getAuthentication, repository),
        updateCart = UpdateCartItemsImpl(getAuthentication, repository),
        addWishlistItem = addToWishlist,
        cartItemToUpdateCartItemMapper = DefaultCartItemMapper(),
        cartTracker = object : CartAnalytics {
            override fun trackApplyVoucher(addVoucherRequest: AddVoucherRequest) = Unit
            override fun trackViewCart(cartItemList: List<CartItem>) = Unit
            override fun trackBagUpdate(quantity: Int, totalValue: String) = Unit
            override fun trackAddToBag(
                addToCartRequest: AddToCartRequest,
                cartTrackerDTO: CartTrackerDto,
                cartItemList: List<CartItem>
            ) = Unit
            override fun trackRemoveVoucher(voucherCode: String) = Unit
            override fun trackRemoveFromBag(variantId: String, cartTrackerDTO: CartTrackerDto) = Unit
        },
        wishlistTracker = object : WishlistAnalytics {
            override fun addToWishlist(
                productName: String, productId: String, externalId: String, listingId: String, price: Float, currency: String
            ) = Unit
            override fun removeFromWishlist(productId: String, externalId: String, listingId: String, productName: String) = Unit
            override fun clear() = Unit
        },
        getCurrentCountryConfig = object : GetCountryConfig {
            // Returns the country config of the same authentication that the interactors use.
            override fun invoke() = authentication.countryConfig
        },
        domainToUiCartItemMapper = CartItemToUiMapper(),
        addVoucherToCart = AddVoucherImpl(getAuthentication, repository),
        voucherCodeToAddVoucherRequestMapper = CartCodeFactoryImpl(),
        deleteVoucherFromCart = DeleteVoucherImpl(getAuthentication, repository),
        appliedVoucherToDeleteVoucherRequestMapper = VoucherMapperImpl(),
        addToWishlist = object : AddToWishlistSingle {
            // Single.just builds the failure once, and every subscription gets that same result.
            override fun invoke(wishlistItemIds: WishlistItemId) = Single.just<PoqResult<Unit, PoqError>>(PoqResult.Failure(PoqError.Unavailable))
        },
        cartItemToWishlistItemIdsMapper = CartItemToWishlistItemMapper(),
        wishlistV3Tracker = object : WishlistTracker {
            override fun removeFromWishlist(wishlistItemIds: WishlistItemId, productName: String) = Unit
            override fun addToWishlist(wishlistItemIds: WishlistItemId, productName: String, price: Float) = Unit
            override fun clearWishlist() = Unit
        }
    )

    /**
     * Three panel states: a guest gets a login request, a signed-in user gets the total, and an
     * out-of-stock item gets a proceed event instead of a total.
     */
    @Test
    fun `checkout asks a guest to log in, goes on with the bag's total once signed in, and stops on an item out of stock`() {
        // The GetUser factory below captures this var, so reassigning it changes the user seen at
        // each later invoke. It starts as the authentication's base user id, the guest case.
        var user: UserId = authentication.user
        // koinApplication builds a Koin instance that is not registered globally, so it needs no
        // stopKoin and does not clash with other tests' global Koin.
        val koin = koinApplication {
            modules(
                module {
                    // The panel's definition as the bag's module registers it.
                    factory<CheckoutPanelViewModel>(definition = CartPriceViewModelDefinition)
                    // Each resolution creates a new GetUser, but each one reads user at invoke
                    // time, not at creation.
                    factory<GetUser> { object : GetUser { override fun invoke() = user } }
                    // The panel hands the totals on to the price view, which is the price's own job.
                    factory<PriceView2> {
                        // A JDK dynamic proxy that returns null for every method call, so the
                        // panel can call into the price view without any effect.
                        Proxy.newProxyInstance(PriceView2::class.java.classLoader, arrayOf(PriceView2::class.java)) { _, _, _ -> null }
                            as PriceView2
                    }
                }
            )
        }.koin
        // CheckoutPanelViewModel is a factory definition, so each get returns a new panel with no
        // state yet.
        val panel = koin.get<CheckoutPanelViewModel>()
        val cart = addTwoSocks()
        // The panel is given the cart returned by addTwoSocks and does not load one itself.
        panel.setCart(cart)

        // As the guest user: loginRequired is set and no checkoutTotal is published.
        panel.refresh()
        assertTrue(panel.loginRequired.value != null)
        assertEquals(null, panel.checkoutTotal.value)

        // Switching to a NamedToken makes later GetUser calls report a signed-in user, picked up
        // by the next refresh.
        user = UserId.NamedUserId.NamedToken("cart-chain-test", "fan@example.com", "access", "refresh", null)
        panel.refresh()
        // The total the server returned for the two items, published as a Float.
        assertEquals(30f, panel.checkoutTotal.value)

        // A second get returns a new panel, so the first panel's published total does not carry
        // over into this case.
        val outOfStock = koin.get<CheckoutPanelViewModel>()
        // Every line is copied with isInStock set to false, and nothing else changes; the user is
        // still the signed-in one here.
        outOfStock.setCart(cart.copy(cartItems = cart.cartItems.map { it.copy(isInStock = false) }))
        outOfStock.refresh()
        // With a signed-in user, an out-of-stock item yields proceedEvent and leaves checkoutTotal
        // unset.
        assertTrue(outOfStock.proceedEvent.value != null)
        assertEquals(null, outOfStock.checkoutTotal.value)
    }
}
