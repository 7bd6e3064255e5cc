/*
 * Opens the product page under PhoneStartRunner and checks its sections. Before each test the stub
 * server is reset and AndroidKeyStoreStandIn is installed, and Koin is stopped after. The first
 * test stores a country, opens the page from a card of the product list, and checks the gallery,
 * description and price. It then checks that the sections stack without overlap, picks size S,
 * adds it to the bag, and polls both the server's cart (through GetCart) and the toolbar badge.
 * The other tests build ProductDetailActivity straight from createIntent with a product id and
 * check the recommendations, the review list and the video intent.
 */
package com.store.liverpoolfc.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.client.view.formselection.addtocart.ui.LiverpoolFCAddToCartButton
import com.obvador.app.client.view.formselection.form.picker.view.gridtext.ui.LiverpoolFCFormPickerView
import com.obvador.app.client.view.recommendations.RecommendationsCarouselView
import com.obvador.cartbadge.databinding.ToolbarCartActionBinding
import com.obvador.platform.component.checkout.domain.interactor.GetCart
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.findList
import com.obvador.platform.view.product.detail.model.ProductDetailArgs
import com.obvador.platform.view.product.detail.ui.ProductDetailActivity
import com.obvador.platform.view.product.gallery.productgallery.ui.GalleryViewPager
import com.obvador.platform.view.product.list.ProductListIds
import com.obvador.platform.view.product.list.ui.ProductListActivity
import com.obvador.platform.view.reviews.reviewdetail.ui.ReviewDetailActivity
import com.obvador.platform.view.video.model.ProductVideo
import com.obvador.platform.view.video.model.VideoData
import com.obvador.platform.view.video.ui.VideoActivity
import com.store.liverpoolfc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The product page and its sections as the booted app opens it from a product card of the list: the page shows the
 * product's gallery, description, price and sizes, and a size picked on it adds the product to the bag, which the
 * server's bag and the page's bag badge both count. The page lays its sections out one below the other, shows the
 * server's recommendations, its review summary opens the product's review list, and the video control of a
 * product with a video opens the video screen on the product's video.
 */
@RunWith(PhoneStartRunner::class)
class ProductDetailSectionsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        StubServer.shared().reset()
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() {
        stopKoin()
    }

    /**
     * Searches depth first, testing the view itself before its children, and returns the first
     * instance of type, or null if there is none.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /**
     * Inside this class, this member extension takes precedence over the package-level layOut of
     * the same name. Its height of 20000 lays out sections that sit below a phone screen's 1920.
     */
    private fun View.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    @Test
    fun `a product card opens the product's page, and a size picked there adds it to the bag and its badge`() {
        // The country is stored before the product list is built.
        pickCountry()
        val list = Robolectric.buildActivity(ProductListActivity::class.java, ProductListActivity.createListingIntent(app, "1", "", "Kits", "Kits")).setup().get()
        val rows = list.findViewById<RecyclerView>(ProductListIds.recyclerView)
        // Each poll lays out the rows again so that cards bound since the last turn can be found;
        // the first card found is the one clicked.
        awaitUntil("the list shows its product cards") { rows.layOut(); rows.findViewById<View>(ProductListIds.productCard) != null }
        rows.findViewById<View>(ProductListIds.productCard).performClick()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(ProductDetailActivity::class.java, opened).setup().get()
        val page = screen.window.decorView
        val description = page.findViewById<TextView>(R.id.id_description)
        // awaitFrames lets one frame's time pass on the main looper each turn. The price is
        // checked in the Compose texts, while the description is checked in its TextView.
        awaitFrames("the page shows the product's gallery, description and price") {
            page.layOut()
            (page.find(GalleryViewPager::class.java)?.adapter?.count ?: 0) > 0 && description.text.isNotEmpty() && composeTexts(page).any { "75.00" in it }
        }
        assertEquals("Home Shirt made up for the stub catalogue. Soft, light and easy to care for.", description.text.toString())
        // shownPanels lists any ErrorScreen or EmptyScreen that is shown, so a page that loaded
        // shows neither.
        assertEquals("the loaded page shows no error panel", emptyList<View>(), shownPanels(page))
        val sections = listOf(page.find(GalleryViewPager::class.java)!!, page.find(LiverpoolFCFormPickerView::class.java)!!,
            page.find(LiverpoolFCAddToCartButton::class.java)!!, description, page.findViewById(R.id.review_view))
        // Each span runs from a section's top in the window over its height. A gallery at y 0 that
        // is 900 tall gives 0 until 900, and the next section must then start at 900 or lower
        // down.
        val spans = sections.map { IntArray(2).also(it::getLocationInWindow)[1].let { top -> top until top + it.height } }
        assertEquals("the page's sections show one below the other", spans.sortedBy { it.first }, spans)
        // A pair fails if the first span reaches into the second. The isEmpty check flags a
        // zero-height section, and it is applied to the first of each pair.
        assertEquals("no section covers another", emptyList<Pair<IntRange, IntRange>>(), spans.zipWithNext().filter { (a, b) -> a.last >= b.first || a.isEmpty() })
        val sizes = findList(page.find(LiverpoolFCFormPickerView::class.java)!!)!!
        awaitFrames("the size picker holds the product's six sizes") { sizes.adapter?.itemCount == 6 }
        // This is a lambda so that each call looks again at the picker's current children. It
        // finds the row whose first child TextView reads "S", and it assumes every child is a
        // ViewGroup.
        val small = { (0 until sizes.childCount).map(sizes::getChildAt).firstOrNull { ((it as ViewGroup).getChildAt(0) as TextView).text.toString() == "S" } }
        // Each poll lays out the page so the picker attaches its rows as children.
        awaitFrames("the picker shows size S") { page.layOut(); small() != null }
        small()!!.performClick()
        val add = page.find(LiverpoolFCAddToCartButton::class.java)!!
        // The add button is checked only after a size has been picked.
        awaitFrames("the picked size enables add to bag") { add.isEnabled }
        add.performClick()

        // The badge is read through the data binding of the cart menu item's action view; it stays
        // null until the toolbar's menu holds that item.
        val badge = { screen.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.cartAction)?.actionView?.let { DataBindingUtil.getBinding<ToolbarCartActionBinding>(it) }?.countView }
        awaitFrames("the server's bag holds the size, and the badge counts it") {
            val bag = (GlobalContext.get().get<GetCart>()().blockingGet() as PoqResult.Success).value.cartItems
            // The bag must hold exactly one line, variant 1001-red-S with quantity 1, and the
            // badge must show "1".
            bag.map { it.variantId to it.quantity } == listOf("1001-red-S" to 1) && badge()?.visibility == View.VISIBLE && badge()?.text.toString() == "1"
        }
    }

    @Test
    fun `a product's page shows its recommendations`() {
        // Product 1001 is opened with source "plp" and no URL, skipping the list.
        val intent = ProductDetailActivity.createIntent(app, ProductDetailArgs.create("1001", source = "plp", url = null))
        val page = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get().window.decorView

        // Each poll lays out the page and passes once the recommendations carousel's list holds at
        // least one product.
        awaitUntil("the page shows its recommended products") {
            page.layOut()
            (page.find(RecommendationsCarouselView::class.java)?.let(::findList)?.adapter?.itemCount ?: 0) > 0
        }
    }

    @Test
    fun `the page's review summary opens the product's review list`() {
        val intent = ProductDetailActivity.createIntent(app, ProductDetailArgs.create("1004", source = "plp", url = null))
        val page = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get().window.decorView
        // The review summary inside review_view must show "3 reviews" before it is tapped.
        awaitUntil("the page shows the product's reviews") { page.layOut(); "3 reviews" in shownTexts(page.findViewById(R.id.review_view)) }

        // The click goes to review_container, not to review_view, whose texts were read above.
        page.findViewById<View>(R.id.review_container).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ReviewDetailActivity::class.java.name, opened.component!!.className)
        val reviews = Robolectric.buildActivity(ReviewDetailActivity::class.java, opened).setup().get().window.decorView
        // The review list must show all three reviewer names.
        awaitUntil("the list shows the product's reviews") { reviews.layOut(); shownTexts(reviews).containsAll(listOf("Jo", "Max", "Sam")) }
    }

    @Test
    fun `a product's video control opens the video screen on the product's video`() {
        val intent = ProductDetailActivity.createIntent(app, ProductDetailArgs.create("1001", source = "plp", url = null))
        val page = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get().window.decorView
        // A non-empty description marks the product as loaded before its video control is tapped.
        awaitUntil("the page shows the product") { page.layOut(); page.findViewById<TextView>(R.id.id_description)?.text?.isNotEmpty() == true }

        page.findViewById<View>(R.id.video_view).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, opened.component!!.className)
        val video = opened.extras!!.getParcelable<ProductVideo>("productVideo")!!
        // The video must be the Url kind of VideoData, built from the stub server's base URL; the
        // cast fails the test for any other kind.
        assertEquals(StubServer.shared().baseUrl() + "videos/home-shirt.mp4", (video.videoData as VideoData.Url).url)
        // The video screen is built from the same intent, so it must get through setup with that
        // intent's extras.
        Robolectric.buildActivity(VideoActivity::class.java, opened).setup()
    }
}
