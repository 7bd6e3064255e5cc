/*
 * Koin, the activity, the filters view model, the list view model and the differ are all property
 * initializers. They run in declaration order for each test instance: Koin first, then the
 * activity that both view models hang on. The differ follows the list's paging data as a list
 * screen would, and listings() reads what it has loaded so far. The test opens category 1, asks
 * the filters view model for its filters, selects one brand and applies it, waiting each time for
 * the outcome.
 */
package com.obvador.platform.view.product.list

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.obvador.app.platform.PoqApplication
import com.obvador.app.platform.domain.interactor.prices.PricingUniformityCheck
import com.obvador.app.platform.domain.interactor.prices.PricingUniformityCheckImpl
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.platform.component.product.list.domain.model.ListingReference
import com.obvador.platform.view.formselection.di.FormMapperFactory
import com.obvador.platform.view.formselection.di.FormPriceMapperFactory
import com.obvador.platform.view.formselection.form.mapper.DomainToUiFormWithStockMapper
import com.obvador.platform.view.formselection.form.mapper.DomainToUiListFormWithStockMapper
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.filters.viewmodel.FiltersViewModel
import com.obvador.platform.view.product.list.model.ProductListItem
import com.obvador.platform.view.product.list.viewmodel.ProductListViewModel
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.stubServerModule
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The product list of a category and its filters through the app's Koin
 * modules (PoqApplication.getModules) against the stub server: the list's view model as the list
 * screen and the filters screen share it, and the filters screen's view model (the sort dialog's
 * and the next page's paths are FiltersScreenTest's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductListChainTest {

    private val server = StubServer(0).start()

    private val koin: Koin = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(PoqApplication().getModules() + stubServerModule(server) + module {
            factory<AnalyticsRepository> {
                object : AnalyticsRepository {
                    override fun logEvent(event: AnalyticsEvent) = Unit
                }
            }
            // as the form selection module gives them to the listing mapper
            factory<DomainToUiFormWithStockMapper>(definition = FormMapperFactory)
            factory<PricingUniformityCheck> { PricingUniformityCheckImpl() }
            factory<DomainToUiListFormWithStockMapper>(definition = FormPriceMapperFactory)
        })
    }.koin

    /**
     * Built after Koin starts, since the view models below need both.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** The filters screen's view model, which shares the activity's list view model as the app wires it. */
    private val filters = koin.get<FiltersViewModel> { parametersOf(activity) }

    /**
     * ViewModelProvider keeps one instance per activity, so this is created once and then shared.
     */
    @Suppress("UNCHECKED_CAST")
    private val list = ViewModelProvider(activity)[ProductListViewModel::class.java as Class<ViewModel>] as ProductListViewModel

    /** The list as a screen shows it: the items paged in so far. */
    private val shown = AsyncPagingDataDiffer(
        object : DiffUtil.ItemCallback<ProductListItem>() {
            // Rows are matched by key and counted as unchanged when they are equal.
            override fun areItemsTheSame(oldItem: ProductListItem, newItem: ProductListItem) = oldItem.key == newItem.key
            override fun areContentsTheSame(oldItem: ProductListItem, newItem: ProductListItem) = oldItem == newItem
        },
        object : ListUpdateCallback {
            // Updates are ignored because only the snapshot is read; with both dispatchers set to
            // Main, diffing stays on the test thread.
            override fun onInserted(position: Int, count: Int) = Unit
            override fun onRemoved(position: Int, count: Int) = Unit
            override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
            override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
        },
        Dispatchers.Main, Dispatchers.Main
    ).also { differ -> list.pagingData.observeForever { differ.submitData(activity.lifecycle, it) } }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * snapshot().items holds the loaded rows without placeholders, and only listing rows are kept
     * from it.
     */
    private fun listings() = shown.snapshot().items.filterIsInstance<ProductListItem.UiListing>()

    private fun openKits() {
        // Points the list at category 1; the wait below ends once its first page holds a listing.
        list.loadProductList(ListingReference.CategoryReference("1"), null, emptyList())
        awaitUntil { listings().isNotEmpty() }
    }

    @Test
    fun `a brand picked in the filters narrows the list to what the server finds`() {
        openKits()
        // Asked only after the list has loaded. The wait then ends once a filter with id brands is
        // among the view model's filters.
        filters.reset()
        awaitUntil { filters.filters.value.orEmpty().any { it.id == "brands" } }

        val brands = filters.filters.value!!.first { it.id == "brands" } as FilterItem.MultiSelectionFilterItem
        // The server counts 4 products under Anchorfield, the same number the filtered list must
        // reach.
        assertEquals(4, brands.multiSelectionItemList.first { it.id == "Anchorfield" }.itemsCount)
        // Every brand is copied with isSelected true only for Anchorfield, so any selection the
        // server sent for other brands is cleared.
        filters.filtersStore.updateFilter(
            brands.copy(multiSelectionItemList = brands.multiSelectionItemList.map { it.copy(isSelected = it.id == "Anchorfield") })
        )
        filters.applyFilters()
        // Waits for exactly 4 listings, the count the filter promised.
        awaitUntil { listings().size == 4 }

        // Compared as a set, so the order of the results is not checked.
        assertEquals(setOf("1034", "1035", "1036", "1037"), listings().map { it.productId }.toSet())
    }
}
