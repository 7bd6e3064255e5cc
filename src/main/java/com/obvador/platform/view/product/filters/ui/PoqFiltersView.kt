/*
 * Shows the top-level filter list, backed by a FiltersViewModel scoped to the filters navigation
 * graph, so every destination that resolves it this way shares one instance. refreshFilters is the
 * entry point: it binds the view model into the layout, connects the RecyclerView adapter to the
 * filters, starts observing the apply and selection events, and calls reset only while the view
 * model is not yet initialized. Tapping a multi-selection item goes through the adapter's callback
 * to navigateToMultiSelectionDetail, which opens the detail screen for that filter id.
 */
package com.obvador.platform.view.product.filters.ui

import androidx.lifecycle.ViewModel
import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.navigation.navigate
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.view.product.filters.adapter.BaseUiFilterAdapter
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.filters.viewmodel.FiltersViewModel
import com.obvador.platform.view.product.list.ProductListBindingVariables
import com.obvador.platform.view.product.list.ProductListIds
import com.obvador.platform.view.product.list.ProductListLayouts
import com.obvador.platform.view.product.list.ProductListStrings
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

/**
 * Implementation of [FiltersView] based on a data binding layout.
 * @param context The context of this view.
 * @param attrs Attributes that represent the set of [AttributeSet] at this view.
 */
open class PoqFiltersView(context: Context, attrs: AttributeSet?) : FiltersView(context, attrs) {

    /**
     * The layout binding.
     */
    protected val binding: ViewDataBinding = inflateBinding(this, ProductListLayouts.filtersBinded)

    //--------------------------------------------------------------------------------
    // Injected
    //--------------------------------------------------------------------------------

    /**
     * The [FiltersViewModel] scoped to the filters navigation graph, falling back to the root Koin scope.
     */
    protected val filtersViewModel: FiltersViewModel by lazy {
        // This uses the ViewModelStoreOwner of the filters graph's back stack entry rather than
        // the fragment's own store, so the instance lives as long as that graph stays on the back
        // stack. getViewModelStoreOwner throws when the graph is not on the back stack, and the !!
        // throws when no fragment is found; both land in the catch.
        val viewModelClass = FiltersViewModel::class
        try {
            val fragment = context.getCurrentNavChildFragment()!!

            ViewModelProvider(
                fragment.findNavController().getViewModelStoreOwner(ProductListIds.filtersGraph).viewModelStore,
                KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), null, contextParameters(context, null)),
                fragment.defaultViewModelCreationExtras
            )[viewModelClass.java as Class<ViewModel>] as FiltersViewModel
        } catch (ex: Exception) {
            // This fallback view model belongs to no ViewModelStore, so it is not shared through
            // the graph.
            KoinJavaComponent.getKoin().scopeRegistry.rootScope
                .get<FiltersViewModel>(viewModelClass, null, contextParameters(context, null))
        }
    }

    //--------------------------------------------------------------------------------
    // FiltersView
    //--------------------------------------------------------------------------------

    private val areFiltersApplied = MutableLiveData<Boolean>()

    /**
     * Mirrors hasSelection through postValue in observeEvents; it holds no value until
     * refreshFilters has run, and each update reaches the main thread one dispatch later.
     */
    override fun getAreFiltersApplied(): LiveData<Boolean> = areFiltersApplied

    override fun resetFilters() {
        filtersViewModel.clearSelection()
    }

    //--------------------------------------------------------------------------------
    // Properties
    //--------------------------------------------------------------------------------

    private val adapter: BaseUiFilterAdapter<Any, *> by lazy(KoinPlatformTools.defaultLazyMode()) {
        ((this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope)
            .get<BaseUiFilterAdapter<Any, *>>(parameters = {
                parametersOf({ item: FilterItem.MultiSelectionFilterItem -> navigateToMultiSelectionDetail(item) })
            })
    }

    //--------------------------------------------------------------------------------
    // Methods
    //--------------------------------------------------------------------------------

    /**
     * Bind the [binding].
     */
    private fun bindBinding() {
        binding.setBindingVariable(ProductListBindingVariables.viewModel, filtersViewModel)

        binding.executePendingBindings()

        // Setting the lifecycle owner lets LiveData in binding expressions keep the layout
        // updated.
        binding.lifecycleOwner = context.lifecycleOwner
    }

    /**
     * Configure the recycler view.
     */
    private fun setupRecyclerView() {
        // If the list id is missing, only the adapter wiring is skipped; observeFilterItems still
        // runs.
        findViewById<RecyclerView>(ProductListIds.filterList)?.let {
            it.layoutManager = LinearLayoutManager(context)

            // The adapter is resolved with a click callback as its Koin parameter, so
            // multi-selection rows can open their detail screen through
            // navigateToMultiSelectionDetail.
            it.adapter = adapter

            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        observeFilterItems()
    }

    /**
     * Observe the [FiltersViewModel.filters] to update the [adapter].
     */
    protected open fun observeFilterItems() {
        filtersViewModel.filters.observe(context, adapter::submitList)
    }

    /**
     * Observe the events from the [filtersViewModel].
     */
    private fun observeEvents() {
        filtersViewModel.applyEvent.observe(context) {
            // Announces the applied state for screen readers before leaving; if no navigation
            // child fragment is found, the navigate-up is skipped.
            announceForAccessibility(context.getString(ProductListStrings.filtersApplied))
            context.getCurrentNavChildFragment()?.findNavController()?.navigateUp()
        }

        filtersViewModel.hasSelection().observe(context, areFiltersApplied::postValue)
    }

    //--------------------------------------------------------------------------------
    // Overrides
    //--------------------------------------------------------------------------------

    override fun refreshFilters() {
        bindBinding()

        setupRecyclerView()

        observeEvents()

        // reset runs only for a view model that is not yet initialized, so a graph-scoped instance
        // keeps its selection when this view is set up again.
        if (!filtersViewModel.isInitialized) {
            filtersViewModel.reset()
        }
    }

    //--------------------------------------------------------------------------------
    // Side effects
    //--------------------------------------------------------------------------------

    /**
     * Navigates to the multi selection detail of the given filter.
     */
    internal fun navigateToMultiSelectionDetail(
        multiSelectionFilterItem: FilterItem.MultiSelectionFilterItem
    ) {
        // The directions carry the filter id as the filterId argument for the detail destination.
        navigate(
            ProductListIds.navigationIdFilterGraph,
            FiltersFragmentDirections.actionToFiltersMultiSelectionDetail(multiSelectionFilterItem.id)
        )
    }
}
