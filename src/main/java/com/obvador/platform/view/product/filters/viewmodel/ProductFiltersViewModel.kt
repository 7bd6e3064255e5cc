/*
 * Keeps the filter screen's editable filter list in step with the product list and sends the
 * user's choice back to it. reset() subscribes forever to a combined pair of the product list view
 * model's items and its selected filters. Each emission is mapped to UI filter items and written
 * to the FilterStore, whose getFilters() LiveData backs filters and hasSelection(). applyFilters()
 * maps the current UI items back to domain filters, reloads products only when that selection
 * changed, then fires applyEvent. onCleared() drops the subscription.
 */
package com.obvador.platform.view.product.filters.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.obvador.core.presentation.livedata.CombinedPairLiveData
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.product.list.domain.analytics.ProductListAnalytics
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.mapper.DomainToUiFilterListMapper
import com.obvador.platform.view.product.filters.mapper.UiToDomainFilterListMapper
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.filters.store.FilterStore
import com.obvador.platform.view.product.list.viewmodel.ProductListViewModel

class ProductFiltersViewModel(
    private val productListViewModel: ProductListViewModel,
    override val filtersStore: FilterStore,
    private val domainToUiFilterListMapper: DomainToUiFilterListMapper,
    private val getSelectedFilters: UiToDomainFilterListMapper,
    private val productListTracker: ProductListAnalytics
) : DisposableViewModel(), FiltersViewModel {

    /**
     * Set to true by reset() and never set back to false in this class.
     */
    override var isInitialized: Boolean = false
    /**
     * Null until the first reset(), replaced on every reset(), and null again after onCleared().
     */
    private var filterMediator: CombinedPairLiveData<List<FilterOption>, List<FilterOption>>? = null

    override val filters: LiveData<List<FilterItem>> = filtersStore.getFilters()
    override val applyEvent: SingleEventLiveData<Unit> = SingleEventLiveData()

    private val hasFilters: LiveData<Boolean> = filters.map { hasActiveFilters(it) }

    private val filtersObserver = Observer<Pair<List<FilterOption>, List<FilterOption>>> {
        updateFiltersFromProducts(it)
    }

    override fun hasSelection(): LiveData<Boolean> = hasFilters

    override fun reset() {
        isInitialized = true
        // Detach from the previous mediator first; without this, each extra reset() would leave an
        // older mediator observed forever, all of them writing into the store.
        filterMediator?.removeObserver(filtersObserver)

        // observeForever has no lifecycle owner, so the observer stays attached until removed here
        // or in onCleared().
        filterMediator = CombinedPairLiveData(
            productListViewModel.productListItems,
            productListViewModel.selectedFilters
        ).apply { observeForever(filtersObserver) }
    }

    /**
     * Rebuilds the UI list from the current items with an empty selection; it does nothing while
     * no items are loaded, and the product list only changes once applyFilters() runs.
     */
    override fun clearSelection() {
        val products = productListViewModel.productListItems.value
        if (products != null) {
            val filters = domainToUiFilterListMapper.toUiFilters(products, emptyList())
            filtersStore.setFilters(filters)
        }
    }

    /**
     * The reload is requested before the event is posted; postValue delivers the event later, on
     * the main thread.
     */
    override fun applyFilters() {
        pushSelectedFilters()
        applyEvent.postValue(Unit)
    }

    override fun onCleared() {
        filterMediator?.removeObserver(filtersObserver)
        filterMediator = null
        super.onCleared()
    }

    private fun pushSelectedFilters() {
        filters.value?.let {
            val newFilters = getSelectedFilters.toDomainFilters(it)
            // A null selection counts as empty, so choosing nothing against no previous value
            // causes no reload.
            val oldFilters = productListViewModel.selectedFilters.value ?: emptyList()

            // Tracking and reloading happen only when the selection differs.
            if (!newFilters.containsSameProducts(oldFilters)) {
                productListTracker.trackFilters(newFilters)
                productListViewModel.loadProductList(selectedFilters = newFilters)
            }
        }
    }

    private fun updateFiltersFromProducts(
        products: Pair<List<FilterOption>, List<FilterOption>>
    ) {
        val filters = domainToUiFilterListMapper.toUiFilters(products.first, products.second)
        filtersStore.setFilters(filters)
    }

    /**
     * True when mapping the current UI items back gives at least one domain filter.
     */
    private fun hasActiveFilters(list: List<FilterItem>) = getSelectedFilters.toDomainFilters(list).isNotEmpty()

    /**
     * Order-blind comparison: [a, b] against [b, a] is equal; [a, b] against [a, a] also counts as
     * equal, since sizes match and a is contained, but [a, a] against [a, b] does not.
     */
    private fun List<FilterOption>.containsSameProducts(other: List<FilterOption>): Boolean {
        return this.size == other.size && this.containsAll(other)
    }
}
