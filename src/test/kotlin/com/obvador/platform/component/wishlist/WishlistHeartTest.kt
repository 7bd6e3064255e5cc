/*
 * Drives both wishlist hearts in a Robolectric activity against the shared WishlistTestApp. Each
 * test starts the app with one wishlist flavour's data, domain and view modules, binds a heart to
 * product 1003 with listing 1003-red, and hands it to tapTwice. tapTwice reads the heart's content
 * description as its visible state. It checks the server's wishlist as text and the tracked
 * analytics, expecting exactly one add event and then one remove event.
 */
package com.obvador.platform.component.wishlist

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.obvador.platform.component.wishlist.data.di.module as wishlistDataModule
import com.obvador.platform.component.wishlist.domain.di.WishlistDomainDi
import com.obvador.platform.component.wishlistv3.data.di.module as wishlistV3DataModule
import com.obvador.platform.component.wishlistv3.domain.di.WishlistV3DomainDi
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.favouriteview.di.favouriteViewModule
import com.obvador.platform.favouriteview.model.FavouriteItem
import com.obvador.platform.favouriteview.view.PoqFavouriteView
import com.obvador.platform.favouriteview.view.bindFavouriteItem
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.view.addtowishlistv3.di.addToWishlistModule
import com.obvador.platform.view.addtowishlistv3.model.AddToWishlistDTO
import com.obvador.platform.view.addtowishlistv3.ui.PoqAddToWishlistView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The heart on a product, on the legacy wishlist that the app's settings pick and on the v3
 * wishlist: a tap puts the product on the server's wishlist and the heart shows it wishlisted; a
 * second tap takes it off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WishlistHeartTest {

    /**
     * Each test instance gets its own app, and tearDown stops it after each test.
     */
    private val app = WishlistTestApp("heart-test")

    @After
    fun tearDown() = app.stop()

    @Test
    fun `a tap on the heart adds the product to the wishlist and a second tap takes it off`() {
        // The legacy flavour: its data and domain modules plus the module for PoqFavouriteView.
        app.start(wishlistDataModule, WishlistDomainDi.module, favouriteViewModule)
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val heart = PoqFavouriteView(page, null)
        page.setContentView(heart)

        // Product 1003, listing 1003-red, title Home Socks, price 15. The title is the one the
        // content descriptions in tapTwice quote.
        heart.bindFavouriteItem(FavouriteItem("1003", "1003-red", "Home Socks", 15f))
        tapTwice(heart)
    }

    @Test
    fun `a tap on the v3 heart adds the listing to the wishlist and a second tap takes it off`() {
        // The v3 flavour: its data and domain modules plus the module for PoqAddToWishlistView.
        app.start(wishlistV3DataModule, WishlistV3DomainDi.module, addToWishlistModule)
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val heart = PoqAddToWishlistView(page, null)
        page.setContentView(heart)

        // Uses the same product and listing ids as the legacy test, so tapTwice's checks fit both
        // hearts.
        heart.setUp(AddToWishlistDTO("Home Socks", 15f, WishlistItemId.ListingLevel("1003", "1003-red", null)))
        tapTwice(heart)
    }

    /** Taps the bound heart on and off: the server's wishlist and the analytics follow each tap. */
    private fun tapTwice(heart: View) {
        // The heart must first offer to add, meaning the product starts off the wishlist.
        awaitUntil("the heart offers to add") { heart.contentDescription == "Add Home Socks to the wishlist" }

        heart.performClick()
        awaitUntil("the heart shows it wishlisted") { heart.contentDescription == "Remove Home Socks from the wishlist" }
        // The server's wishlist is matched as raw text on the listingId field.
        awaitUntil("the server's wishlist holds it") { app.serverWishlist().contains("\"listingId\":\"1003-red\"") }

        heart.performClick()
        awaitUntil("the heart offers to add again") { heart.contentDescription == "Add Home Socks to the wishlist" }
        // Here any mention of 1003-red must be gone, not just the listingId field.
        awaitUntil("the server's wishlist no longer holds it") { !app.serverWishlist().contains("1003-red") }
        // Waits for both events before comparing, so a tracking call that lands after the heart
        // has updated is still counted.
        awaitUntil("the removal is tracked") { app.tracked.size == 2 }
        // Order matters: the add event first, then the remove event.
        assertEquals(listOf("addToWishlist", "removeFromWishlist"), app.tracked)
    }
}
