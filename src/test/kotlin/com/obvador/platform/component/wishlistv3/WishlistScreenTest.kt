/*
 * Tests the paged v3 wishlist end to end: it seeds thirteen products on the stub server, starts
 * Koin, and builds the view model by hand from Koin-resolved parts. An AsyncPagingDataDiffer,
 * whose list callbacks do nothing, stands in for the screen's adapter, so the test reads only
 * itemCount and snapshot. The single test runs its steps in a fixed order: first page, next page,
 * size pick, single removal, full deletion. Each step builds on the list the step before left
 * behind. Each wait goes through awaitUntil, which idles the main looper where both the LiveData
 * and the diffing run.
 */
package com.obvador.platform.component.wishlistv3

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.obvador.app.platform.domain.interactor.prices.PriceCalculator
import com.obvador.app.platform.domain.interactor.prices.PriceCalculatorImpl
import com.obvador.platform.component.product.selection.data.di.SelectionDiModule
import com.obvador.platform.component.product.selection.domain.di.selectionDomainModule
import com.obvador.platform.component.wishlist.WishlistTestApp
import com.obvador.platform.component.wishlistv3.data.di.module as wishlistDataModule
import com.obvador.platform.component.wishlistv3.domain.di.WishlistV3DomainDi
import com.obvador.platform.data.network.mapper.StockMapper
import com.obvador.platform.data.network.mapper.StockStatusMapper
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.view.formselection.DefaultVariantSelector
import com.obvador.platform.view.wishlistv3.mapper.PoqDomainToUiWishlistItemMapper
import com.obvador.platform.view.wishlistv3.mapper.PoqDomainToUiWishlistMapper
import com.obvador.platform.view.wishlistv3.mapper.PoqWishlistNumberOfItemsHeaderMapper
import com.obvador.platform.view.wishlistv3.mapper.WishlistViewModelToDomainDataMapper
import com.obvador.platform.view.wishlistv3.mapper.WishlistViewModelToDomainMapper
import com.obvador.platform.view.wishlistv3.model.WishlistEntry
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistFormHandler
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistViewModelImpl
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The v3 wishlist screen through its view model and the app's wishlist modules: the wishlist
 * pages in from the server, newest first, under a count header; a size picked in a row re-maps its
 * item; one item is removed (removeItem), then the whole wishlist is deleted (clearWishlist).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WishlistScreenTest {

    /**
     * JUnit builds a fresh instance for each test method, so each test gets its own stub server
     * and Koin container.
     */
    private val app = WishlistTestApp("screen-test")

    /**
     * Stopping Koin after each test keeps the next test's startKoin from meeting a container that
     * is already running.
     */
    @After
    fun tearDown() = app.stop()

    @Test
    fun `the wishlist pages in from the server and empties on remove and delete all`() {
        (1001..1013).forEach { app.addOnServer(it.toString()) }
        // Starts only after seeding, so the first page load finds all thirteen products. The extra
        // module binds the stock mapper and the price calculator alongside the wishlist and
        // selection modules.
        val koin = app.start(wishlistDataModule, WishlistV3DomainDi.module, SelectionDiModule.module, selectionDomainModule, module {
            single<StockMapper> { StockStatusMapper() }
            // as AppSupportDi gives it
            factory<PriceCalculator> { PriceCalculatorImpl() }
        })
        // setup drives the activity through create, start and resume. The LiveData observer below
        // therefore sees an active lifecycle and gets its values.
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Entries count as the same when their ids match, and as unchanged when they are equal.
        // Both dispatchers are Main, so the diffing runs on the looper that awaitUntil idles.
        val entries = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<WishlistEntry>() {
            override fun areItemsTheSame(oldItem: WishlistEntry, newItem: WishlistEntry) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: WishlistEntry, newItem: WishlistEntry) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = Unit
            override fun onRemoved(position: Int, count: Int) = Unit
            override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
            override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
        }, Dispatchers.Main, Dispatchers.Main)
        // as WishlistV3ViewDi builds it (that module waits on the form picker's bottom sheet)
        val wishlist = WishlistViewModelImpl(
            getWishlist = koin.get(),
            domainToUiWishlistMapper = PoqDomainToUiWishlistMapper(
                PoqDomainToUiWishlistItemMapper(DefaultVariantSelector(), koin.get(), koin.get()),
                PoqWishlistNumberOfItemsHeaderMapper()
            ),
            selectionHandler = WishlistFormHandler(koin.get(), koin.get()),
            deleteWishlistUseCase = koin.get(),
            removeFromWishlist = koin.get(),
            addToWishlist = koin.get(),
            wishlistViewModelToGetWishlistRequestMapper = WishlistViewModelToDomainDataMapper(),
            wishlistViewModelToDeleteWishlistRequestMapper = WishlistViewModelToDomainMapper(),
            observeWishlistHasChanged = koin.get(),
            refreshWishlistItemsIdsUseCase = koin.get(),
            wishlistV3Tracker = koin.get()
        )
        // Each PagingData the view model posts goes to the differ, scoped to the activity's
        // lifecycle.
        wishlist.pagedItems.observe(page) { entries.submitData(page.lifecycle, it) }
        // Loading starts here. The waits below then idle the main looper until the pages arrive.
        wishlist.onRetry()

        // The first page gives 13 entries: the count header plus 12 items. The header still
        // reports all 13 products, one of which is not loaded yet.
        awaitUntil("the first page") { entries.itemCount == 13 }
        assertEquals(13, (entries.snapshot().first() as WishlistEntry.NumberOfItems).count)
        // Index 1 is the first item after the header. It holds 1013, the product added last, so
        // the newest comes first.
        assertEquals("1013", (entries.snapshot()[1] as WishlistEntry.WishlistItem).productId)
        // Reading the last loaded index makes the differ ask for the next page. That page brings
        // the one remaining item, which takes the count from 13 to 14.
        entries.getItem(12)
        awaitUntil("the next page") { entries.itemCount == 14 }
        // The last entry holds 1001, the product added first.
        assertEquals("1001", (entries.snapshot().last() as WishlistEntry.WishlistItem).productId)

        // a size picked in an item's row, through the row's keyed form handler, re-maps the item
        val items = { entries.snapshot().filterIsInstance<WishlistEntry.WishlistItem>() }
        // Picks the first item whose last form list offers more than one option, so a different
        // option exists. first throws if no item qualifies.
        val picked = items().first { it.addToCartViewDTO.product.formLists.lastOrNull().orEmpty().size > 1 }
        // Takes the last option in that list that is not already selected, so the check below can
        // only pass through the pick.
        val size = picked.addToCartViewDTO.product.formLists.last()
            .last { it !in picked.addToCartViewDTO.currentSelection.selectedFormList }
        // The handler is keyed by the item's id, so only that row's selection changes.
        wishlist.selectionHandler.selectForm(picked.id, size)
        // Re-reads the snapshot on each poll until the item with the same id carries the picked
        // option. single fails if the id appears twice.
        awaitUntil("the item with the picked size") {
            size in items().single { it.id == picked.id }.addToCartViewDTO.currentSelection.selectedFormList
        }

        // single throws unless exactly one loaded item holds product 1003.
        val socks = entries.snapshot().filterIsInstance<WishlistEntry.WishlistItem>().single { it.productId == "1003" }
        wishlist.removeItem(socks.wishlistItemIds, socks.name)
        // Polls the server directly over HTTP, so the removal is checked on the server and not on
        // the screen's list.
        awaitUntil("the item removed on the server") { !app.serverWishlist().contains("\"productId\":\"1003\"") }

        wishlist.clearWishlist()
        // A deleted wishlist shows on the server as a count of zero.
        awaitUntil("the wishlist deleted on the server") { app.serverWishlist().contains("\"numberOfItems\":0") }
    }
}
