package com.store.liverpoolfc.start

import com.appsflyer.AppsFlyerLib
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.user.domain.interactor.GetUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowLog
import stubs.server.StubServer

/**
 * Analytics: the app boots from its manifest, whose androidx.startup provider runs the Algolia initializer; an
 * event logged on the app's analytics repository reaches the tracker it starts, which sends it to the stub server,
 * where algolia_insights_url points. The AppsFlyer tracker that AppsflyerInitializer starts hands the bag add to the SDK
 * (seen in its debug log: on the JVM the SDK's sending stops inside the SDK, so nothing reaches the server), and the
 * Airship tracker that AirshipInitializer starts tracks it as a custom event (the Airship stand-in logs it).
 */
@RunWith(PhoneStartRunner::class)
class AnalyticsChainTest {

    private val server = StubServer.shared().also { it.reset() }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `a bag add and an order reach Algolia Insights, an event it does not track does not, and the bag add reaches AppsFlyer and Airship`() {
        AppsFlyerLib.getInstance().setDebugLog(true)
        pickCountry()
        val koin = GlobalContext.get()
        val analytics = koin.get<AnalyticsRepository>()
        analytics.track(AnalyticsEvent.builder(2).setCategory("Catalogue").setAction("share").build())
        analytics.track(
            AnalyticsEvent.builder(2).setCategory("Catalogue").setAction("addToBag").addParameter("sku", "1003-red-M").build()
        )
        analytics.track(AnalyticsEvent.builder(2).setName("Checkout").setScreen("order").addParameter("total", "30").build())

        awaitUntil("both events reach Insights") { server.insightsEvents().size >= 2 }
        awaitUntil("the bag add reaches the AppsFlyer SDK and Airship") {
            ShadowLog.getLogs().any { it.msg.endsWith("sendTrackingWithEvent: af_add_to_cart") } &&
                ShadowLog.getLogs().any { it.tag == "Airship" && it.msg.startsWith("custom event item_to_bag") }
        }
        @Suppress("UNCHECKED_CAST")
        val events = server.insightsEvents() as List<Map<String, Any?>>
        assertEquals(listOf("addToBag", "order"), events.map { it["eventName"] })
        assertEquals(listOf("click", "conversion"), events.map { it["eventType"] })
        assertEquals(listOf("products_uk"), events.map { it["index"] }.distinct())
        assertEquals(listOf(koin.get<GetUser>()().poqUserId), events.map { it["userToken"] }.distinct())
    }
}
