package com.store.liverpoolfc.start

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.obvador.app.platform.presentation.main.view.PoqBottomNavigationView
import com.obvador.platform.component.checkout.data.repository.CartCountStore
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistComponentSettings
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistSettingsHolder
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.findList
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.interactor.InitialUserSetUp
import com.obvador.platform.view.formselection.addtocart.ui.PoqAddToCartButton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * Wishlist to bag (W2, W3) as the booted app joins it: the wishlist tab (the legacy screen, which the app's settings
 * pick, or the v3 screen that its switch picks) lists the kit bag on the device's wishlist on the server, and its row's add-to-bag button puts it in the
 * server's bag and the bag's count.
 */
@RunWith(PhoneStartRunner::class)
class WishlistBagScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        StubServer.shared().reset()
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() {
        WishlistSettingsHolder.settingsFactory = { WishlistComponentSettings() }
        stopKoin()
    }

    @Test
    fun `the legacy wishlist adds an item to the bag`() = addsToBag { it is Button }

    @Test
    fun `the v3 wishlist adds an item to the bag`() {
        WishlistSettingsHolder.settingsFactory = { WishlistComponentSettings(isWishlistV3Enabled = true) }
        addsToBag { it is PoqAddToCartButton }
    }

    private fun addsToBag(isAddButton: (View) -> Boolean) {
        pickCountry()
        GlobalContext.get().get<InitialUserSetUp>().invoke().blockingAwait()
        val user = Executors.newSingleThreadExecutor().submit(Callable { GlobalContext.get().get<GetUser>().invoke().poqUserId }).get()
        fun call(path: String, body: String? = null) = OkHttpClient().newCall(Request.Builder().url(StubServer.shared().baseUrl() + path)
            .apply { body?.let { post(it.toRequestBody("application/json".toMediaType())) } }.header("Poq-User-Id", user).build())
            .execute().use { it.body!!.string() }
        call("wishlist/items", "{\"productId\":\"1034\"}")

        val screen = openHome()
        screen.findViewById<View>(PoqBottomNavigationView.ITEM_THREE_ID).performClick()
        fun find(view: View): View? = if (isAddButton(view)) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        var button: View? = null
        awaitUntil("the wishlist tab lists the kit bag") {
            screen.window.decorView.run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            val lists = screen.supportFragmentManager.fragments.filter { it.isVisible }.mapNotNull { f -> f.view?.let(::findList) }
            // the item's row, after the count header
            button = lists.filter { it.childCount > 1 }.flatMap { list -> (list.childCount - 1 downTo 1).map(list::getChildAt) }
                .firstNotNullOfOrNull(::find)
            button?.isEnabled == true
        }

        button!!.performClick()
        awaitUntil("the kit bag is in the server's bag") { "\"variantId\":\"1034-black-One size\"" in call("cart") }
        awaitUntil("the bag's count is one") { GlobalContext.get().get<CartCountStore>().observeCount().test().values().lastOrNull() == 1 }
    }
}
