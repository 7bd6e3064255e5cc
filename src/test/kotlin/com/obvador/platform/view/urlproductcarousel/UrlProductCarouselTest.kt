package com.obvador.platform.view.urlproductcarousel

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.PoqApplication
import com.obvador.app.platform.domain.interactor.prices.PricingUniformityCheck
import com.obvador.app.platform.domain.interactor.prices.PricingUniformityCheckImpl
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.app.platform.presentation.main.banners.adapter.factory.ProductCarouselViewHolderFactory
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.stubServerModule
import com.obvador.platform.view.content.banner.model.BannerItem
import com.obvador.platform.view.formselection.di.FormMapperFactory
import com.obvador.platform.view.formselection.di.FormPriceMapperFactory
import com.obvador.platform.view.formselection.form.mapper.DomainToUiFormWithStockMapper
import com.obvador.platform.view.formselection.form.mapper.DomainToUiListFormWithStockMapper
import com.obvador.platform.view.urlproductcarousel.model.UrlProductCarousel
import com.store.liverpoolfc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The URL product carousel of a home banner (C16) through the app's Koin modules against the stub server: the home
 * feed's product carousel item, bound to a banner, shows the cards of the page its URL names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UrlProductCarouselTest {

    private val server = StubServer(0).start()

    private val koin = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(PoqApplication().getModules() + stubServerModule(server) + module {
            factory<AnalyticsRepository> {
                object : AnalyticsRepository {
                    override fun logEvent(event: AnalyticsEvent) = Unit
                }
            }
            // as the form selection module gives them to the listing mapper once it compiles
            factory<DomainToUiFormWithStockMapper>(definition = FormMapperFactory)
            factory<PricingUniformityCheck> { PricingUniformityCheckImpl() }
            factory<DomainToUiListFormWithStockMapper>(definition = FormPriceMapperFactory)
        })
    }.koin

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun `a product carousel banner shows the products of its URL`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        val item = LayoutInflater.from(activity).inflate(R.layout.bannerProductCarouselItemLayout, parent, false)
        parent.addView(item)

        koin.get<ProductCarouselViewHolderFactory>().createProductCarouselViewHolder(item)
            .bind(BannerItem.ProductCarousel("2", UrlProductCarousel("2", "Training wear", "/search?q=redwell&sort=price-asc", null)))

        val list = item.findViewById<RecyclerView>(R.id.product_carousel_recycler_view)
        awaitUntil("the carousel's cards") { list.adapter?.itemCount == 10 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals("Training wear", item.findViewById<TextView>(R.id.product_carousel_title).text.toString())
        awaitUntil("the first card's name") {
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.product_card_name)?.text?.isNotEmpty() == true
        }
    }
}
