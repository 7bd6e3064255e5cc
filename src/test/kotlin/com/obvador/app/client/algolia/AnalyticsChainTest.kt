package com.obvador.app.client.algolia

import android.app.Application
import com.obvador.app.client.data.analytics.AnalyticsEventPublisher
import com.obvador.app.client.view.countryconfig.mapper.CountryConfigMapper
import com.obvador.app.platform.data.analytics.AnalyticsEventSource
import com.obvador.app.platform.di.ModuleRegistry
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.app.platform.util.ApplicationResources
import com.obvador.app.platform.util.ResourceProvider
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.model.UserId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Analytics (S12): an event logged on the app's analytics repository reaches the trackers that
 * the initializers start; the Algolia Insights tracker sends it to the stub server, where
 * algolia_insights_url points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsChainTest : KoinComponent {

    private val server = StubServer.shared().also { it.reset() }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        ModuleRegistry.modules.clear()
        ModuleRegistry.callbacks.clear()
        AlgoliaAnalyticsInitializer().create(app)
        val country = object : GetCountryConfig {
            override fun invoke() = CountryConfig(appId = 1, countryIsoCode = "GB", currencyCode = "GBP")
        }
        val appModule = module {
            single { AnalyticsEventPublisher(country) }
            single<AnalyticsRepository> { get<AnalyticsEventPublisher>() }
            single<AnalyticsEventSource> { get<AnalyticsEventPublisher>() }
            factory<GetUser> {
                object : GetUser {
                    override fun invoke() = UserId.UserIdBase.Id("analytics-test")
                }
            }
            factory { CountryConfigMapper(country) }
            factory<ResourceProvider> { ApplicationResources(app) }
        }
        startKoin {
            androidContext(app)
            modules(ModuleRegistry.modules + appModule)
        }
        ModuleRegistry.callbacks.forEach { it() }
    }

    @After
    fun tearDown() {
        stopKoin()
        ModuleRegistry.modules.clear()
        ModuleRegistry.callbacks.clear()
    }

    private fun insightsEvents(count: Int): List<Map<String, Any?>> {
        val deadline = System.currentTimeMillis() + 5000
        while (server.insightsEvents().size < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
        @Suppress("UNCHECKED_CAST")
        return server.insightsEvents() as List<Map<String, Any?>>
    }

    @Test
    fun `a bag add and an order reach Algolia Insights, an event it does not track does not`() {
        val analytics = get<AnalyticsRepository>()
        analytics.track(AnalyticsEvent.builder(2).setCategory("Catalogue").setAction("share").build())
        analytics.track(
            AnalyticsEvent.builder(2).setCategory("Catalogue").setAction("addToBag").addParameter("sku", "1003-red-M").build()
        )
        analytics.track(AnalyticsEvent.builder(2).setName("Checkout").setScreen("order").addParameter("total", "30").build())

        val events = insightsEvents(2)

        assertEquals(listOf("addToBag", "order"), events.map { it["eventName"] })
        assertEquals(listOf("click", "conversion"), events.map { it["eventType"] })
        assertEquals(listOf("products_uk"), events.map { it["index"] }.distinct())
        assertEquals(listOf("analytics-test"), events.map { it["userToken"] }.distinct())
    }
}
