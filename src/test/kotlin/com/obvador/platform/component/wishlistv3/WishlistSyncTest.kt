package com.obvador.platform.component.wishlistv3

import android.app.Application
import com.obvador.platform.component.wishlist.WishlistTestApp
import com.obvador.platform.component.wishlistv3.data.di.module as wishlistDataModule
import com.obvador.platform.component.wishlistv3.domain.di.WishlistV3DomainDi
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveLoginRefresh
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveWishlistItemIds
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.testing.awaitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Wishlist sync on login and logout, subscribed as the application subscribes to it: when the
 * user logs in the wishlisted ids come from the server into the device's store, and when the user
 * logs out they are cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WishlistSyncTest {

    private val app = WishlistTestApp("sync-test")

    @After
    fun tearDown() = app.stop()

    @Test
    fun `logging in brings the account's wishlisted ids to the device and logging out clears them`() {
        app.addOnServer("1004", "1004-green")
        val koin = app.start(wishlistDataModule, WishlistV3DomainDi.module)
        val wishlisted = koin.get<ObserveWishlistItemIds>()
        koin.get<ObserveLoginRefresh>()().subscribe()
        assertTrue(wishlisted().blockingFirst().isEmpty())

        app.loggedIn.onNext(true)
        awaitUntil("the ids arrive on login") { wishlisted().blockingFirst().isNotEmpty() }
        assertEquals(listOf("1004-green"), wishlisted().blockingFirst().map { (it as WishlistItemId.ListingLevel).listingId })

        app.loggedIn.onNext(false)
        awaitUntil("the ids go on logout") { wishlisted().blockingFirst().isEmpty() }
    }
}
