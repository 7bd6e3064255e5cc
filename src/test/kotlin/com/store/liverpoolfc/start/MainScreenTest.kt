/*
 * Drives the booted app's main screen: it clicks bottom tabs and toolbar items, then forces
 * measure and layout of the window's decor view on each poll so lists bind their rows. It reads
 * what is shown by walking the view tree for shown text, for views of one class, or for lists
 * inside visible fragments. Many checks lay out a 20000-pixel-tall window so a whole feed binds at
 * once. Started activities are read off the application's shadow, and some tests drain it first so
 * only the intent from their own tap is left. The stub server is reset once per class and Koin
 * stopped after each test.
 */
package com.store.liverpoolfc.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity
import com.obvador.app.platform.presentation.main.banners.view.ImageBannerImageView
import com.obvador.app.platform.presentation.main.view.PoqBottomNavigationView
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.view.search.SearchActivity
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.findList
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.product.detail.ui.ProductDetailActivity
import com.obvador.platform.view.product.detail.ui.ProductDetailFragmentArgs
import com.obvador.platform.view.product.list.ProductListIds
import com.obvador.platform.view.product.list.model.ProductListItem
import com.obvador.platform.view.product.list.ui.ProductListActivity
import com.obvador.platform.view.product.list.ui.ProductListFragmentArgs
import com.google.android.exoplayer2.ui.PlayerView
import com.store.liverpoolfc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The main screen as the app opens it: a first launch through the splash (which applies the server's settings)
 * and onboarding, or the navigator's openHome, starts BottomNavigationActivity, and a tap on each bottom tab shows that
 * tab's screen: the categories tab the shop tree's top rows, the account tab a guest's sign-in, the home tab a row for
 * each of the feed's banners; the home tab's image banners show the server's images and open their links, its
 * video banner plays the server's video, and its product carousel banner shows its products, whose cards open
 * their product pages; a leaf of the categories tab's tree opens its product list; the toolbar's search and
 * account items open search and the account tab.
 */
@RunWith(PhoneStartRunner::class)
class MainScreenTest {

    /**
     * Robolectric's application; its shadow holds the queue of started activities that the tests
     * read.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        stopKoin()
    }

    /**
     * Depth-first, in child order, it gathers the text of each shown TextView (buttons and edit
     * fields included) and skips hidden ones and other leaves. For a row with a visible "Away Kit"
     * label and a hidden badge it returns listOf("Away Kit").
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `each bottom tab shows its screen`() {
        val screen = launchMain()
        val root = screen.window.decorView
        // mapOf keeps insertion order, so the categories tab is checked before the account tab.
        mapOf(
            PoqBottomNavigationView.ITEM_TWO_ID to "Kits",
            PoqBottomNavigationView.ITEM_FOUR_ID to "Sign in"
        ).forEach { (tab, expected) ->
            screen.findViewById<View>(tab).performClick()
            // The resource entry name of the tab id only labels the wait's failure message.
            awaitUntil("tab ${app.resources.getResourceEntryName(tab)} shows $expected") {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 1080, 1920)
                // Only visible fragments are searched, so text left in a hidden tab's fragment
                // cannot satisfy the wait.
                screen.supportFragmentManager.fragments.filter { it.isVisible }.any { f -> f.view?.let { expected in texts(it) } == true }
            }
            // Run after each tab shows, so a panel shown on either tab fails the test under that
            // tab's name.
            assertEquals("tab ${app.resources.getResourceEntryName(tab)} shows no error or empty panel", emptyList<View>(), shownPanels(root))
        }
        // the home tab binds a row for each of the feed's banners
        screen.findViewById<View>(PoqBottomNavigationView.ITEM_ONE_ID).performClick()
        awaitUntil("the home tab binds the feed's rows") {
            // At 20000 pixels tall every feed row fits, so the check below can ask for each
            // adapter item to have a bound child: childCount equals itemCount, and more than one
            // row.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 20000)
            screen.supportFragmentManager.fragments.filter { it.isVisible }.mapNotNull { f -> f.view?.let(::findList) }
                .any { list -> list.childCount > 1 && list.childCount == list.adapter!!.itemCount }
        }
        assertEquals(emptyList<View>(), shownPanels(root))
    }

    @Test
    fun `the toolbar's search and account items open search and the account tab`() {
        val screen = openMain()
        // nextStartedActivity removes each intent it returns, and count() runs the sequence until
        // it yields null, which empties the queue of intents from the launch.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        shadowOf(screen).clickMenuItem(ViewIds.searchAction)
        assertEquals(SearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        shadowOf(screen).clickMenuItem(ViewIds.accountAction)
        // The account item starts no activity; it is checked by the bottom navigation's selected
        // item, which must be the fourth tab.
        assertEquals(PoqBottomNavigationView.ITEM_FOUR_ID, screen.findViewById<PoqBottomNavigationView>(ViewIds.activity_bottom_navigation_view).selectedItemId)
    }

    /** The home tab of a first launch, laid out whole once [done] holds. */
    private fun home(done: (View) -> Boolean): BottomNavigationActivity {
        // Clicking the first tab selects home explicitly, whichever tab the launch ends on.
        val screen = launchMain()
        screen.findViewById<View>(PoqBottomNavigationView.ITEM_ONE_ID).performClick()
        val root = screen.window.decorView
        awaitFrames("the home feed shows its banners") {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 20000)
            // The caller's check runs after each layout, so it sees views bound since the last
            // frame.
            done(root)
        }
        return screen
    }

    /**
     * A view of the type is returned alone and not searched further, so matches nested inside a
     * match are skipped; any other ViewGroup is searched child by child.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> = when {
        type.isInstance(this) -> listOf(type.cast(this))
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).all(type) }
        else -> emptyList()
    }

    @Test
    fun `home's image banners show the server's images, and a tap opens the banner's link`() {
        // Only image views with a drawable count, so a banner appears in the map once its image is
        // loaded; the map is keyed by content description, and for equal descriptions the last
        // view wins.
        val images = { root: View -> root.all(ImageBannerImageView::class.java).filter { it.drawable != null }.associateBy { it.contentDescription?.toString() } }
        var shown = emptyMap<String?, ImageBannerImageView>()
        // The key set must be exactly these two, so a missing or extra loaded banner keeps the
        // wait going.
        home { shown = images(it); shown.keys == setOf("Welcome", "New home kit") }
        assertEquals(R.id.home_banner_item_view_image_view, shown.getValue("New home kit").id)

        shown.getValue("New home kit").performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ProductListActivity::class.java.name, opened.component!!.className)
        // The category id is read from the intent's extras through the generated args class; this
        // banner links to category 11.
        assertEquals("11", ProductListFragmentArgs.fromBundle(opened.extras!!).categoryId)
    }

    @Test
    fun `home's video banner plays the server's video`() {
        // singleOrNull gives null for zero or several players under the banner, so the check needs
        // exactly one player whose current item's URI is the stub server's video.
        val played = { root: View -> root.findViewById<View>(R.id.banner_video)?.all(PlayerView::class.java)?.singleOrNull()?.player?.currentMediaItem?.localConfiguration?.uri?.toString() }
        home { played(it) == StubServer.shared().baseUrl() + "videos/kit-launch.mp4" }
    }

    @Test
    fun `home shows its recommendations`() {
        val screen = openMain()
        screen.findViewById<View>(PoqBottomNavigationView.ITEM_ONE_ID).performClick()
        val root = screen.window.decorView
        var list: RecyclerView? = null
        awaitUntil("home shows the recommended products, more than one side by side") {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 20000)
            list = root.findViewById<View>(R.id.banner_recommendations_carousel)?.let(::findList)
            (list?.childCount ?: 0) > 1
        }
        // The root is laid out 1080 wide, so a 1080-wide list spans the whole window.
        assertEquals("the recommendations fill the screen's width", 1080, list!!.width)
    }

    @Test
    fun `home's product carousel banner shows its category's products`() {
        val screen = openMain()
        screen.findViewById<View>(PoqBottomNavigationView.ITEM_ONE_ID).performClick()
        val root = screen.window.decorView
        // banner 2, Training wear: a carousel of the server's products of category 2, in its order
        var carousel: RecyclerView? = null
        awaitUntil("the Training wear carousel shows the category's products") {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 20000)
            // findViewsWithText matches views whose text contains the phrase; keeping only the one
            // with the carousel title id picks this banner's header, and its parent holds the
            // carousel.
            val title = ArrayList<View>().also { root.findViewsWithText(it, "Training wear", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.id == R.id.product_carousel_title }
            // Reassigned on every poll so the carousel from the last layout is the one tapped
            // below.
            carousel = (title?.parent as? View)?.findViewById(R.id.product_carousel_recycler_view)
            (carousel?.adapter as? ListAdapter<*, *>)?.currentList?.map { (it as ProductCard).productId } == (1010..1015).map { "$it" } &&
                carousel?.getChildAt(0)?.findViewById<TextView>(R.id.product_card_name)?.text?.toString() == "Training Top"
        }
        // a tap on its first card opens that product's page
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        // Child 0 is the first bound card, product 1010, which the wait checked as the first id.
        carousel!!.getChildAt(0).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("1010", ProductDetailFragmentArgs.fromBundle(opened.extras!!).args.productId)
    }

    @Test
    fun `a leaf category in the categories tab opens its products`() {
        val screen = openMain()
        screen.findViewById<View>(PoqBottomNavigationView.ITEM_TWO_ID).performClick()
        val root = screen.window.decorView
        // a top row expands, and its child, a leaf, is tapped
        listOf("Kits", "Away Kit").forEach { name ->
            var row: View? = null
            awaitUntil("the tab shows $name") {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 1080, 1920)
                // The first visible fragment whose view holds a list is taken as the tree.
                val tree = screen.supportFragmentManager.fragments.filter { it.isVisible }.firstNotNullOfOrNull { f -> f.view?.let(::findList) }
                // texts must be exactly the one name, so a row that also shows other text does not
                // match.
                row = tree?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { r -> texts(r) == listOf(name) } }
                row != null
            }
            // The click on "Kits" expands it, so the next loop turn waits for its child "Away Kit"
            // to appear.
            row!!.performClick()
        }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ProductListActivity::class.java.name, opened.component!!.className)
        val list = Robolectric.buildActivity(ProductListActivity::class.java, opened).setup().get()
        // A lambda, so the adapter is looked up afresh on each poll; the ConcatAdapter's first
        // adapter is taken as the paged listings.
        val listings = { (list.findViewById<RecyclerView>(ProductListIds.recyclerView)?.adapter as? ConcatAdapter)?.adapters?.first() as? PagingDataAdapter<*, *> }
        // the stub server's products of Away Kit (category 12)
        awaitUntil("the list shows the category's products") {
            // Only listing items count and they are compared as a set, so their order and any
            // other rows in the list do not matter.
            listings()?.snapshot()?.items?.filterIsInstance<ProductListItem.UiListing>()?.map { it.productId }?.toSet() == setOf("1004", "1005", "1006", "1035")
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
