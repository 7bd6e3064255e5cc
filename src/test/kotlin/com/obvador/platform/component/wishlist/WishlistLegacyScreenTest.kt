/*
 * Seeds two items on the server's wishlist before starting the legacy modules, then reads them
 * through interactors resolved from the started Koin container. Listing, counting, removal through
 * AddPlatformProductToWishlist, and clearing through MergeWishlist are checked in turn. Each step
 * waits with blockingGet or blockingFirst. A second test sends an empty id list straight to the
 * wishlist service.
 */
package com.obvador.platform.component.wishlist

import android.app.Application
import com.obvador.platform.component.wishlist.data.datasource.network.apiservice.WishlistService
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemV2
import com.obvador.platform.component.wishlist.domain.di.WishlistDomainDi
import com.obvador.platform.component.wishlist.domain.interactor.AddPlatformProductToWishlist
import com.obvador.platform.component.wishlist.domain.interactor.GetWishlistItems
import com.obvador.platform.component.wishlist.domain.interactor.MergeWishlist
import com.obvador.platform.component.wishlist.domain.interactor.WishlistCount
import com.obvador.platform.component.wishlist.domain.model.WishlistItem
import com.obvador.platform.poqresult.PoqResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.obvador.platform.component.wishlist.data.di.module as wishlistDataModule

/**
 * The legacy wishlist screen's data: the items on the server's wishlist come with their
 * products' titles and prices and are kept on the device; one is removed, then all are.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WishlistLegacyScreenTest {

    /**
     * Each test instance gets its own app, and tearDown stops it after each test.
     */
    private val app = WishlistTestApp("legacy-test")

    @After
    fun tearDown() = app.stop()

    @Test
    fun `the wishlist lists the products from the server, loses a removed one and empties on clear all`() {
        // Seeded before start, so the first load already finds both items.
        app.addOnServer("1003", "1003-red")
        app.addOnServer("1004", "1004-green")
        val koin = app.start(wishlistDataModule, WishlistDomainDi.module)
        // Fetches the list anew on each call. The cast assumes success.
        fun items(): List<WishlistItem> = (koin.get<GetWishlistItems>()().blockingGet() as PoqResult.Success).value

        val listed = items()
        // The expected order is the reverse of the seeding order.
        assertEquals(listOf("1004-green", "1003-red"), listed.map { it.listingId })
        assertTrue(listed.last().title.startsWith("Home Socks"))
        // The Home Socks item is expected at price 15.
        assertEquals(15f, listed.last().price.price)
        // blockingFirst takes the count's first emission: 2, one per seeded item.
        assertEquals(2, koin.get<WishlistCount>()().blockingFirst())

        // Adding an item that is already listed takes it off, leaving only 1003-red.
        koin.get<AddPlatformProductToWishlist>().add("1004", "1004-green").blockingGet()
        assertEquals(listOf("1003-red"), items().map { it.listingId })

        // After MergeWishlist the count drops to 0 and the server no longer mentions 1003-red.
        koin.get<MergeWishlist>()().blockingGet()
        assertEquals(0, koin.get<WishlistCount>()().blockingFirst())
        assertFalse(app.serverWishlist().contains("1003-red"))
    }

    @Test
    fun `an empty list of product ids is asked of the server like any other`() {
        val koin = app.start(wishlistDataModule, WishlistDomainDi.module)
        assertEquals(
            PoqResult.Success(emptyList<NetworkWishlistItemV2>()),
            koin.get<WishlistService>().getWishlistItemsByIdsV2(emptyMap(), emptyList()).blockingGet()
        )
    }
}
