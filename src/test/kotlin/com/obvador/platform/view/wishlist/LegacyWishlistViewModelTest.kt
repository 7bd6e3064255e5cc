/*
 * Drives the legacy wishlist view model built by WishlistDependencyProvider from the app's
 * modules, with the server, stored ids and Koin start held by WishlistTestApp. openWishlist starts
 * Koin with the app's modules plus a few the test supplies, creates a bare activity as the screen,
 * then calls start and clearWishList on the view model, the second of which loads the items. The
 * tests then watch its LiveData and observable fields: the list after loading, the list and server
 * after a removal, and the list and error stream when the server is stopped. A last test binds the
 * list header with no view model.
 */
package com.obvador.platform.view.wishlist

import android.app.Application
import android.content.res.Resources
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.obvador.app.platform.PoqApplication
import com.obvador.app.platform.data.network.deserializer.JsonDeserializer
import com.obvador.app.platform.data.network.deserializer.MoshiDeserializer
import com.obvador.app.platform.di.ResourcesFactory
import com.obvador.app.platform.domain.product.models.ProductSize
import com.obvador.app.platform.presentation.wishlist.viewModel.WishListViewModel
import com.obvador.app.platform.view.product.size.SizeSelectorListener
import com.obvador.app.platform.view.product.size.SizeSelectorView
import com.obvador.platform.component.wishlist.WishlistTestApp
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.view.wishlist.dependencyprovider.WishlistDependencyProvider
import com.obvador.wishlist.WishlistViewIds
import com.obvador.wishlist.databinding.HeaderWishListBinding
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The legacy wishlist screen through the view model that its dependency provider builds from the
 * app's modules: it lists the server's wishlist as products, a removed one leaves the list and the
 * server, and a wishlist it can't load shows an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegacyWishlistViewModelTest {

    /**
     * Holds the stub server, the stored wishlist ids and the Koin start for this test; stopped
     * after each test.
     */
    private val app = WishlistTestApp("legacy-view-test")

    @After
    fun tearDown() = app.stop()

    /** The screen takes the size selector for its add-to-bag view; listing and removing don't use it. */
    private val noSizes = object : SizeSelectorView {
        override fun showSizeSelector(sizes: List<ProductSize>, sizeSelectorListener: SizeSelectorListener) = Unit
        override fun clear() = Unit
    }

    private fun openWishlist(): WishListViewModel {
        // The app's modules go in first, followed by the module of extras below.
        val koin: Koin = app.start(*PoqApplication().getModules().toTypedArray(), module {
            // what the start's modules give
            factory<JsonDeserializer> { MoshiDeserializer(Moshi.Builder().build()) }
            single<Resources>(definition = ResourcesFactory)
            // Mode 0 is Context.MODE_PRIVATE; the name keeps this test's stored data apart.
            single { RuntimeEnvironment.getApplication().getSharedPreferences("legacy-view-test", 0) }
            // Every lookup gives the same fixed user.
            factory<GetUser> { object : GetUser { override fun invoke() = UserId.UserIdBase.Id("legacy-view-test") } }
        })
        // Only created, not started or resumed; the provider needs it as a host, not as a visible
        // screen.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // koin.get() takes its type from the provider's second constructor parameter.
        return WishlistDependencyProvider(noSizes, koin.get(), screen).createViewModel().also {
            it.start()
            // the screen loads its items when it starts
            it.clearWishList()
        }
    }

    @Test
    fun `the wishlist lists the server's products and loses a removed one`() {
        // Two products on the server; the one added last is expected first in the list.
        app.addOnServer("1003", "1003-red")
        app.addOnServer("1004", "1004-green")
        val wishlist = openWishlist()

        // Waits for both items, since the load runs asynchronously after openWishlist returns.
        awaitUntil("the wishlist loaded") { wishlist.wishListItems.value?.size == 2 }
        val products = wishlist.wishListItems.value!!
        // Newest addition first: 1004-green was added after 1003-red.
        assertEquals(listOf("1004-green", "1003-red"), products.map { it.externalID })
        assertTrue(products.last().title.startsWith("Home Socks"))
        assertTrue(wishlist.bagCount.get())

        // Removes the first item, 1004-green.
        wishlist.removeItem(products.first())
        // The loading flag turning off marks the end of the removal.
        awaitUntil("the item removed") { !wishlist.loadingVisible.get() }
        assertEquals(listOf("1003-red"), wishlist.wishListItems.value!!.map { it.externalID })
        // The removal reaches the server, not only the list on screen.
        assertFalse(app.serverWishlist().contains("1004-green"))
    }

    @Test
    fun `a wishlist that can't be reloaded keeps its items and shows an error`() {
        app.addOnServer("1003", "1003-red")
        val wishlist = openWishlist()
        awaitUntil("the wishlist loaded") { wishlist.wishListItems.value?.size == 1 }
        val errors = mutableListOf<String>()
        // Collects each error message the view model emits from here on.
        wishlist.errorMessage.subscribe { errors += it }

        // offline, the stored ids stand in for the server's, and the products can't be fetched
        app.server.stop()
        // Reloads, as openWishlist does, now with no server to answer.
        wishlist.clearWishList()

        awaitUntil("the error shown") { errors.isNotEmpty() }
        // After the failed reload the select-all control is hidden.
        assertFalse(wishlist.selectAllVisible.get())
        // The items loaded earlier stay on the list.
        assertEquals(listOf("1003-red"), wishlist.wishListItems.value!!.map { it.externalID })
    }

    @Test
    fun `the list header binds before it has a view model`() {
        // Inflated with no parent and no view model set, so every binding expression sees a null
        // view model.
        val header = DataBindingUtil.inflate<HeaderWishListBinding>(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), WishlistViewIds.headerWishListLayout, null, false
        )
        // Runs the bindings now instead of on the next frame, so the text is set before it is
        // read.
        header.executePendingBindings()
        // With no view model the count falls back to zero items.
        assertEquals("0 items", header.quantityText.text.toString())
    }
}
