package com.obvador.platform.component.wishlistv3

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.obvador.platform.component.product.selection.data.di.SelectionDiModule
import com.obvador.platform.component.wishlist.WishlistTestApp
import com.obvador.platform.component.wishlistv3.data.di.module as wishlistDataModule
import com.obvador.platform.component.wishlistv3.domain.di.WishlistV3DomainDi
import com.obvador.platform.component.wishlistv3.domain.interactor.DeleteWishlistItem
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveWishlist
import com.obvador.platform.component.wishlistv3.domain.interactor.WishlistItemMutation
import com.obvador.platform.component.wishlistv3.domain.model.DeleteWishlistRequest
import com.obvador.platform.component.wishlistv3.domain.model.GetWishlistRequest
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItem
import com.obvador.platform.data.network.mapper.StockMapper
import com.obvador.platform.data.network.mapper.StockStatusMapper
import com.obvador.platform.testing.awaitUntil
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The v3 wishlist screen's data (W2): the wishlist pages in from the server, newest first, with
 * its count; one item is removed, then the whole wishlist is deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WishlistScreenTest {

    private val app = WishlistTestApp("screen-test")

    @After
    fun tearDown() = app.stop()

    @Test
    fun `the wishlist pages in from the server and empties on remove and delete all`() {
        (1001..1013).forEach { app.addOnServer(it.toString()) }
        val koin = app.start(wishlistDataModule, WishlistV3DomainDi.module, SelectionDiModule.module, module {
            single<StockMapper> { StockStatusMapper() }
        })
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val items = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<WishlistItem>() {
            override fun areItemsTheSame(oldItem: WishlistItem, newItem: WishlistItem) = oldItem.productId == newItem.productId
            override fun areContentsTheSame(oldItem: WishlistItem, newItem: WishlistItem) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = Unit
            override fun onRemoved(position: Int, count: Int) = Unit
            override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
            override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
        }, Dispatchers.Main, Dispatchers.Main)
        val counts = mutableListOf<Int>()
        val wishlist = koin.get<ObserveWishlist>()(GetWishlistRequest(null)).blockingFirst()
        wishlist.wishlistData.subscribe { counts += it.numberOfItems }
        wishlist.wishlistItemList.subscribe { items.submitData(page.lifecycle, it) }

        awaitUntil("the first page") { items.itemCount == 12 }
        assertEquals("1013", items.snapshot().first()?.productId)
        assertEquals(13, counts.first())
        items.getItem(11)
        awaitUntil("the next page") { items.itemCount == 13 }
        assertEquals("1001", items.snapshot().last()?.productId)

        val socks = items.snapshot().single { it?.productId == "1003" }!!.wishlistItemIds
        koin.get<WishlistItemMutation>()(socks).blockingGet()
        assertFalse(app.serverWishlist().contains("\"productId\":\"1003\""))

        koin.get<DeleteWishlistItem>()(DeleteWishlistRequest(null)).blockingGet()
        assertTrue(app.serverWishlist().contains("\"numberOfItems\":0"))
    }
}
