package com.store.liverpoolfc.start

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.appsflyer.internal.AFa1eSDK
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.view.product.detail.ui.ProductDetailActivity
import org.json.JSONObject
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * AppsFlyer (S12): the app boots with the manifest's AppsflyerInitializer, which starts the SDK (its requests go to
 * the appsflyer_host setting, this machine) and subscribes the app's deep link listener; a deferred deep link that
 * the SDK hands to that listener opens its screen from the main screen.
 */
@RunWith(PhoneStartRunner::class)
class AppsFlyerDeepLinkTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `a deferred deep link opens its screen`() {
        val app = RuntimeEnvironment.getApplication()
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

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.shared().reset()
            AndroidKeyStoreStandIn.install()
        }
    }
}
