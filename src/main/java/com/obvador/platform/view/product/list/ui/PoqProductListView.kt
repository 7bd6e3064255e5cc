/*
 * Builds the product list screen from a grid RecyclerView fed by a paging adapter, a Compose bar
 * of filter and sort buttons, and empty, no-result and error views. The paged data and the
 * loading, empty, error and selected-filter states come from one ProductListViewModel kept in the
 * hosting activity. Each state change recomputes which views are shown. The host calls a
 * bindToolbar method, which titles the toolbar and may start a load. Sorting goes through a
 * SortViewModel that feeds a picker dialog and then reloads the list.
 */
package com.obvador.platform.view.product.list.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.product.list.domain.model.ListingReference
import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.core.ui.compose.PoqTheme
import com.obvador.platform.core.ui.compose.button.PoqTertiaryButton
import com.obvador.platform.core.ui.lifecycle
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.navigation.navigate
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.pagination.adapter.PaginationAdapter
import com.obvador.platform.view.product.list.R
import com.obvador.platform.view.product.list.adapter.ProductListAdapterBase
import com.obvador.platform.view.product.list.model.ProductListItem
import com.obvador.platform.view.product.list.navigator.ProductListNavigator
import com.obvador.platform.view.product.list.viewmodel.ProductListViewModel
import com.obvador.platform.view.sort.R as SortR
import com.obvador.platform.view.sort.ui.showSortOptionPickerDialog
import com.obvador.platform.view.sort.viewmodel.SortViewModel
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * The product list: a grid of the listings of a category or search, pages loaded as it scrolls,
 * a bar with the filter and sort buttons, and the empty, no-result and error screens.
 *
 * @param context The context in which the view is created.
 * @param attrs AttributeSet containing XML attributes for the view.
 */
open class PoqProductListView(context: Context, attrs: AttributeSet?) : ProductListView(context, attrs) {

    /**
     * The list's view model, kept in the activity's store so the filters screens share it.
     */
    protected val productListViewModel: ProductListViewModel by lazy {
        val activity = context.requireFragmentActivity()
        // The factory builds the view model through Koin's root scope with the activity as a
        // context parameter. The unchecked Class cast lets the provider be indexed with it.
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(
            activity.viewModelStore,
            KoinViewModelFactory(ProductListViewModel::class, getKoin().scopeRegistry.rootScope, null, contextParameters(activity, null)),
            activity.defaultViewModelCreationExtras
        )[ProductListViewModel::class.java as Class<ViewModel>] as ProductListViewModel
    }

    protected val sortViewModel: SortViewModel by inject()

    internal val navigator: ProductListNavigator by inject(parameters = KoinParamsProvider(this))

    internal val adapter: ProductListAdapterBase<ProductListItem> by lazy(AdapterProvider(this))

    private val paginationAdapter: PaginationAdapter<RecyclerView.ViewHolder> by lazy(PaginationAdapterProvider(this))
    private val recyclerView: RecyclerView by lazy(RecyclerViewProvider(this))
    private val composeView: ComposeView by lazy(ComposeViewProvider(this))
    private val errorScreen by lazy(ErrorScreenProvider(this))
    private val emptyScreen by lazy(EmptyScreenProvider(this))
    private val noSearchResultView: NoSearchResultView by lazy { findViewById(R.id.noSearchResultView) }

    /**
     * Each load-state change hands the paging source's states and the items loaded so far to the
     * view model.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = {
        productListViewModel.updateLoadStates(it.source, adapter.snapshot().items)
    }

    init {
        // The layout is inflated before the set-up steps, which use views found in it. Registering
        // as a lifecycle observer is what lets onDestroy run.
        View.inflate(context, R.layout.view_product_list, this)
        context.lifecycle.addObserver(this)
        setUpRecyclerView()
        setUpScreens()
        setUpFilterAndSortBar()
        observeList()
    }

    override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
        // Removing the listener and detaching the adapter stops load-state reports to the view
        // model and releases the recycler's hold on the adapter once the owner is destroyed.
        adapter.removeLoadStateListener(loadStateListener)
        recyclerView.adapter = null
        super.onDestroy(owner)
    }

    override fun bindToolbar(toolbar: Toolbar, title: String) {
        toolbar.title = title
    }

    override fun bindToolbarWithSearch(toolbar: Toolbar, title: String, searchKeyword: String) {
        // An empty title falls back to the keyword: title "" with keyword "shoes" shows "shoes"
        // and loads a keyword search for it.
        bindToolbar(toolbar, title.ifEmpty { searchKeyword })
        load(ListingReference.KeywordReference(searchKeyword))
    }

    override fun bindToolbarWithCategory(
        toolbar: Toolbar,
        title: String,
        categoryTitle: String,
        categoryId: String,
        parentCategoryId: String
    ) {
        // The category title wins; the plain title is the fallback when it is empty.
        bindToolbar(toolbar, categoryTitle.ifEmpty { title })
        load(ListingReference.CategoryReference(categoryId))
    }

    /**
     * Loads the listings of [reference], unless the shared view model already holds a list.
     */
    fun load(reference: ListingReference) {
        // The view model lives in the activity's store and outlives this view, so a view recreated
        // in the same activity keeps the list already loaded. A new load here would pass no sort
        // and no filters.
        if (!productListViewModel.isInitialized) {
            productListViewModel.loadProductList(searchType = reference, sortOption = null, selectedFilters = emptyList())
        }
    }

    private fun setUpRecyclerView() {
        val layoutManager = get<GridLayoutManager>(parameters = ContextParamsProvider(this))
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Positions past the adapter's items belong to the load-state footer and take the full
            // width. For example, with 20 items and 2 spans, position 20 gets span 2.
            override fun getSpanSize(position: Int): Int =
                if (position < adapter.itemCount) adapter.getSpanSize(position) else layoutManager.spanCount
        }
        recyclerView.layoutManager = layoutManager
        // The footer adapter shows the paging load state after the listings, so the recycler gets
        // the combined adapter rather than the listings adapter alone.
        recyclerView.adapter = adapter.withLoadStateFooter(paginationAdapter)
        adapter.addLoadStateListener(loadStateListener)
    }

    private fun setUpScreens() {
        // Retry asks the paging adapter to repeat its last failed load.
        errorScreen.setButtonAction { adapter.retry() }
    }

    private fun observeList() {
        productListViewModel.pagingData.observe(context) {
            adapter.submitData(context.lifecycle, it)
        }
        // Every state runs the same recompute, which reads all four current values, so the order
        // in which they change does not matter.
        productListViewModel.loadingState.observe(context) { updateVisibility() }
        productListViewModel.emptyState.observe(context) { updateVisibility() }
        productListViewModel.errorState.observe(context) { updateVisibility() }
        productListViewModel.selectedFilters.observe(context) { updateVisibility() }
    }

    private fun updateVisibility() {
        val loading = productListViewModel.loadingState.value
        val empty = productListViewModel.emptyState.value
        val error = productListViewModel.errorState.value
        val filters = productListViewModel.selectedFilters.value
        emptyScreen.setEmptyScreenVisibility(loading, empty, filters, error)
        noSearchResultView.setNoResultVisibility(loading, empty, filters, error)
        recyclerView.setRecyclerVisibility(empty, loading)
        // Only an error value of true shows the error screen; false or a null value hides it.
        errorScreen.visibility = if (error == true) View.VISIBLE else View.GONE
    }

    private fun setUpFilterAndSortBar() {
        composeView.setContent {
            PoqTheme {
                val showSort = remember { mutableStateOf(false) }
                val sortOptions = sortViewModel.sortOptionsFlow.collectAsState().value
                Row {
                    PoqTertiaryButton(label = stringResource(R.string.product_list_filters)) {
                        // Opens the filters screen through the navigation action from the
                        // productList destination.
                        navigate(R.id.productList, ProductListDirections.actionShowFilters())
                    }
                    PoqTertiaryButton(label = stringResource(SortR.string.sort_label)) {
                        // Before the dialog opens, the sort view model gets the list's options and
                        // the one in use is marked, so the picker starts on the current sort.
                        sortViewModel.updateSortOptions(productListViewModel.sortOptions.value)
                        productListViewModel.selectedSortOption.value?.let { sortViewModel.selectSortOption(it.id) }
                        showSort.value = true
                    }
                }
                // The dialog is composed only while showSort is true, and it gets that same state.
                // A pick only marks an option in the sort view model; the list reloads on the
                // positive button.
                if (showSort.value) {
                    showSortOptionPickerDialog(
                        showDialog = showSort,
                        sortOptions = sortOptions,
                        selectedSortOption = { sortViewModel.selectSortOption(it.id) },
                        onClickPositiveButton = { applySort() }
                    )
                }
            }
        }
    }

    /**
     * Reloads the list with the sort option picked in the dialog.
     */
    private fun applySort() {
        // With no option marked, nothing is reloaded.
        val selected = sortViewModel.sortOptionsFlow.value.firstOrNull { it.isSelected } ?: return
        // The list's own option with the same id is reused. If none matches, a new SortOption is
        // built from the picked id and title.
        val sortOption = productListViewModel.sortOptions.value.firstOrNull { it.id == selected.id }
            ?: SortOption(selected.id, selected.title)
        productListViewModel.loadProductList(sortOption = sortOption)
    }
}
