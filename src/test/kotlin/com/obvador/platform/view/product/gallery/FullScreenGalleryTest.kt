/*
 * Starts Koin from the app's modules with the stub server, Resources and an analytics double that
 * records events. It then fills the gallery view model that GalleryViewModelProvider ties to the
 * activity, and only after that adds PoqFullScreenGalleryFragment to the same activity. The
 * fragment pages through what was put there, so the gallery must be set before the commit.
 */
package com.obvador.platform.view.product.gallery

import android.app.Application
import android.content.res.Resources
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.obvador.app.platform.PoqApplication
import com.obvador.app.platform.di.ResourcesFactory
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.platform.testing.stubServerModule
import com.obvador.platform.view.product.detail.ProductDetailIds
import com.obvador.platform.view.product.gallery.base.model.ProductGallery
import com.obvador.platform.view.product.gallery.fullscreengallery.ui.FullScreenGalleryViewPager
import com.obvador.platform.view.product.gallery.fullscreengallery.ui.GalleryViewModelProvider
import com.obvador.platform.view.product.gallery.fullscreengallery.ui.PoqFullScreenGalleryFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The product page's full-screen gallery: opened over the page whose gallery holds the product's
 * images, it pages through those images and tracks the full-screen view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullScreenGalleryTest {

    private val server = StubServer(0).start()
    /**
     * Filled by the analytics double below and read in the last check.
     */
    private val events = mutableListOf<AnalyticsEvent>()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun `the full-screen gallery pages through the product's images`() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(PoqApplication().getModules() + stubServerModule(server) + module {
                single<Resources>(definition = ResourcesFactory)
                single<AnalyticsRepository> { object : AnalyticsRepository { override fun logEvent(event: AnalyticsEvent) { events += event } } }
            })
        }
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Three image URLs on the stub server, home-shirt-1 to home-shirt-3.
        val images = (1..3).map { server.baseUrl() + "images/home-shirt-$it.png" }
        // the gallery as the product page's gallery view sets it up
        GalleryViewModelProvider(page).invoke().updateGallery(ProductGallery(images, "p-1", "c-1", "Home shirt"))

        // commitNow adds the fragment to the activity's content view synchronously; idle then runs
        // whatever it posted to the main looper.
        page.supportFragmentManager.beginTransaction().add(android.R.id.content, PoqFullScreenGalleryFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val pager = page.findViewById<FullScreenGalleryViewPager>(ProductDetailIds.FULL_SCREEN_GALLERY_VIEWPAGER)
        // One pager page per image, so 3 here.
        assertEquals(images.size, pager.adapter!!.count)
        // On its first page the pager has built only pages 0 and 1, so its children carry the
        // first two URLs as transition names.
        val shown = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<android.view.View>(ProductDetailIds.FULL_SCREEN_IMAGE_VIEW).transitionName }
        assertEquals(images.take(2).toSet(), shown.toSet())
        // Exactly one full-screen view event, carrying the product id that was given to the
        // gallery.
        assertEquals(listOf("p-1"), events.filter { it.name == "fullScreenImageView" }.map { it.properties["productId"] })
    }
}
