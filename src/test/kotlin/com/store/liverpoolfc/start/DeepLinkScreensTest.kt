package com.store.liverpoolfc.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.appsflyer.internal.AFa1eSDK
import com.obvador.app.client.domain.interactor.appevent.ClearAppEvents
import com.obvador.app.client.view.account.login.ui.LiverpoolFCLoginGateActivity
import com.obvador.app.client.view.account.rewards.ui.LoyaltyRewardsActivity
import com.obvador.app.client.view.content.onboarding.view.LiverpoolFCOnboardingActivity
import com.obvador.app.client.view.webview.screen.ui.LiverpoolFCWebScreenActivity
import com.obvador.app.platform.domain.interactor.appevent.AppEventCommand
import com.obvador.app.platform.presentation.addressBook.view.PoqAddressBookActivity
import com.obvador.app.platform.presentation.order.history.view.OrderHistoryActivity
import com.obvador.app.platform.presentation.splash.view.SplashActivity
import com.obvador.app.platform.view.category.CategoryListActivity
import com.obvador.app.platform.view.lookbook.LookbookActivity
import com.obvador.app.platform.view.page.ModularPageListActivity
import com.obvador.app.platform.view.page.PageDetailActivity
import com.obvador.app.platform.view.search.SearchActivity
import com.obvador.app.platform.view.store.FindStoreActivity
import com.obvador.app.platform.view.store.StoreDetailsActivity
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.view.account.editprofile.ui.EditProfileActivity
import com.obvador.platform.view.account.register.ui.RegisterActivity
import com.obvador.platform.view.product.detail.ui.ProductDetailActivity
import com.obvador.platform.view.product.list.ProductListIds
import com.obvador.platform.view.product.list.model.ProductListItem
import com.obvador.platform.view.product.list.ui.ProductListActivity
import com.obvador.platform.view.recentlyviewedv2.ui.detail.RecentlyViewedDetailActivity
import com.obvador.platform.view.swipetolike.ui.SwipeToLikeActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Deep links as the booted app takes them: each link goes to the splash through its VIEW intent filter, the
 * splash resolves it and its navigator opens the link's screen last (after the fallback main screen), and that screen
 * starts; notification and app settings are the system's. The main screen's links (wishlist, myprofile, shop, home,
 * debug) are left out: they open the main screen, which is the fallback too; MainScreenTest opens its tabs. The bag's,
 * the country list's and the scanner's progress indicators animate for ever, so idling would not end: PushOpenTest
 * follows the bag link, SelectCountryTest the changecountry link and BarcodeScreenTest the scan link.
 * AppsFlyer's deferred deep link, which the SDK hands to the listener that the app subscribed (AppsflyerInitializer),
 * opens its screen from the main screen. A group link's list shows the products that the link names.
 */
@RunWith(PhoneStartRunner::class)
class DeepLinkScreensTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `each deep link host opens its screen`() {
        // a fan who has picked a country and been through the onboarding
        val koin = GlobalContext.get()
        pickCountry()
        koin.get<AppEventCommand>().execute()
        koin.get<ClearAppEvents>().clear()

        listOf(
            "liverpoolfc://onboarding" to LiverpoolFCOnboardingActivity::class.java.name,
            "liverpoolfc://addressbook" to PoqAddressBookActivity::class.java.name,
            "liverpoolfc://signup" to RegisterActivity::class.java.name,
            "liverpoolfc://products/detail?product_id=1003&listing_id=1003-red" to ProductDetailActivity::class.java.name,
            "liverpoolfc://lookbook?lookbook_id=1&title=Matchday" to LookbookActivity::class.java.name,
            "liverpoolfc://page/detail/12?title=Returns" to PageDetailActivity::class.java.name,
            "liverpoolfc://https://localhost/help" to LiverpoolFCWebScreenActivity::class.java.name,
            "liverpoolfc://settings/notifications" to "android.settings.APP_NOTIFICATION_SETTINGS",
            "liverpoolfc://settings" to Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            "liverpoolfc://products/category/11?title=Home%20Kit" to ProductListActivity::class.java.name,
            "liverpoolfc://products/group?product_ids=1001:1003&title=Pair" to ProductListActivity::class.java.name,
            "liverpoolfc://products/search/shirt" to ProductListActivity::class.java.name,
            "liverpoolfc://products/search" to SearchActivity::class.java.name,
            "liverpoolfc://products/recentlyviewed" to RecentlyViewedDetailActivity::class.java.name,
            "liverpoolfc://category/1?title=Kits" to CategoryListActivity::class.java.name,
            "liverpoolfc://pages/1?title=Help" to ModularPageListActivity::class.java.name,
            "liverpoolfc://storefinder" to FindStoreActivity::class.java.name,
            "liverpoolfc://stores/detail/1" to StoreDetailsActivity::class.java.name,
            "liverpoolfc://swipetolike?category=21" to SwipeToLikeActivity::class.java.name,
            "liverpoolfc://orders" to OrderHistoryActivity::class.java.name,
            "liverpoolfc://login" to LiverpoolFCLoginGateActivity::class.java.name,
            "liverpoolfc://editmyprofile" to EditProfileActivity::class.java.name,
            "liverpoolfc://rewards" to LoyaltyRewardsActivity::class.java.name
        ).mapNotNull { (link, screen) -> runCatching { open(link, screen) }.onFailure { it.printStackTrace() }.exceptionOrNull()?.let { "$link: $it" } }
            .let { assertEquals(emptyList<String>(), it) }
    }

    @Test
    fun `a deferred deep link opens its screen`() {
        openMain()
        // the listener that the app subscribed, where the SDK keeps it
        val listener = (AppsFlyerLib.getInstance() as AFa1eSDK).AFInAppEventType().AppsFlyer2dXConversionCallback().AFInAppEventParameterName
        val link = JSONObject().put("deep_link_value", "liverpoolfc://products/detail?product_id=1003&listing_id=1003-red").put("is_deferred", true)
        listener!!.onDeepLinking(DeepLinkResult(DeepLink.values(link), null))
        val started = mutableListOf<String?>()
        awaitUntil("the deferred link opens the product") {
            generateSequence { shadowOf(app).nextStartedActivity }.mapTo(started) { it.component?.className }
            ProductDetailActivity::class.java.name in started
        }
    }

    @Test
    fun `a group link lists its products`() {
        pickCountry()
        GlobalContext.get().get<AppEventCommand>().execute()
        GlobalContext.get().get<ClearAppEvents>().clear()
        val list = open("liverpoolfc://products/group?product_ids=1025:1031:1022&title=Mix", ProductListActivity::class.java.name)!!
        val listings = { (list.findViewById<RecyclerView>(ProductListIds.recyclerView)?.adapter as? ConcatAdapter)?.adapters?.first() as? PagingDataAdapter<*, *> }
        awaitUntil("the list shows the link's products") {
            listings()?.snapshot()?.items?.filterIsInstance<ProductListItem.UiListing>()?.map { it.productId }?.toSet() == setOf("1025", "1031", "1022")
        }
    }

    /** Hands [link] to the splash as its VIEW intent filter does, checks that it opens [screen] and starts it. */
    private fun open(link: String, screen: String): Activity? {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        Robolectric.buildActivity(SplashActivity::class.java, view).setup()
        var opened: Intent? = null
        awaitUntil("$link opens $screen") {
            // Robolectric hands back the started activities latest first, and the link's screen starts last
            generateSequence { shadowOf(app).nextStartedActivity }.toList().firstOrNull()?.let { opened = it }
            (opened?.component?.className ?: opened?.action) == screen
        }
        val started = opened!!.component ?: return null
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(started.className) as Class<out Activity>, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        return activity
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.shared().reset()
            AndroidKeyStoreStandIn.install()
        }
    }
}
