/*
 * Shows the option list of one multi-selection filter, driven by a MultiSelectionViewModel that is
 * created lazily on first use. setUp is the entry point: it binds the view model into the layout,
 * connects the RecyclerView adapter to the view model's filters, listens for the apply event to
 * navigate up, and selects the filter only while the view model is not yet initialized. The
 * applied flag and label given to the parent come straight from the view model's hasSelection and
 * title, and resetFilters hands off to clearSelection.
 */
package com.obvador.platform.view.product.filters.ui

import androidx.lifecycle.ViewModel
import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.view.product.filters.adapter.BaseFilterDetailAdapter
import com.obvador.platform.view.product.filters.viewmodel.MultiSelectionViewModel
import com.obvador.platform.view.product.list.ProductListBindingVariables
import com.obvador.platform.view.product.list.ProductListIds
import com.obvador.platform.view.product.list.ProductListLayouts
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinScopeComponent
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

/**
 * Filters multi selection detail view implementation based on the
 * [ProductListLayouts.detailBinded] layout binding.
 */
@Suppress("UNCHECKED_CAST")
open class PoqFiltersMultiSelectionDetailView(
    context: Context,
    attrs: AttributeSet?
) : FiltersMultiSelectionDetailView(context, attrs) {

    /**
     * The binding layout.
     */
    protected val binding: ViewDataBinding = inflateBinding(this, ProductListLayouts.detailBinded)

    //--------------------------------------------------------------------------------
    // Injected
    //--------------------------------------------------------------------------------

    /**
     * The view model scoped to the current fragment, then to the activity, falling back to the root Koin scope.
     */
    protected val filterMultiSelectionDetailViewModel: MultiSelectionViewModel by lazy {
        // Resolution tries three owners in turn: the current navigation child fragment's store,
        // then the hosting activity's store, then the root Koin scope. The !! turns a missing
        // fragment into an exception, so the first catch moves on to the activity.
        val viewModelClass = MultiSelectionViewModel::class
        try {
            val fragment = context.getCurrentNavChildFragment()!!

            // ViewModelProvider keys the instance by class, so a view recreated inside the same
            // fragment gets back the same view model and its state.
            ViewModelProvider(
                fragment.viewModelStore,
                KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), null, contextParameters(context, null)),
                fragment.defaultViewModelCreationExtras
            )[viewModelClass.java as Class<ViewModel>] as MultiSelectionViewModel
        } catch (ex: Exception) {
            try {
                val activity = context.requireFragmentActivity()

                ViewModelProvider(
                    activity.viewModelStore,
                    KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, contextParameters(activity, null)),
                    activity.defaultViewModelCreationExtras
                )[viewModelClass.java as Class<ViewModel>] as MultiSelectionViewModel
            } catch (ex: Exception) {
                // Used when neither a fragment nor a FragmentActivity can be reached from the
                // context; this instance is held by no ViewModelStore.
                KoinJavaComponent.getKoin().scopeRegistry.rootScope
                    .get<MultiSelectionViewModel>(viewModelClass, null, contextParameters(context, null))
            }
        }
    }

    //--------------------------------------------------------------------------------
    // FiltersMultiSelectionDetailView
    //--------------------------------------------------------------------------------

    override fun getAreFiltersApplied(): LiveData<Boolean> = filterMultiSelectionDetailViewModel.hasSelection

    override fun getLabel(): LiveData<String> = filterMultiSelectionDetailViewModel.title

    override fun resetFilters() {
        filterMultiSelectionDetailViewModel.clearSelection()
    }

    //--------------------------------------------------------------------------------
    // Properties
    //--------------------------------------------------------------------------------

    private val adapter: BaseFilterDetailAdapter<Any, *> by lazy(KoinPlatformTools.defaultLazyMode()) {
        ((this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope)
            .get<BaseFilterDetailAdapter<Any, *>>()
    }

    //--------------------------------------------------------------------------------
    // Methods
    //--------------------------------------------------------------------------------

    /**
     * Observe the navigation events.
     */
    private fun observeNavigation() {
        // Each apply event pops this detail destination using the NavController found from this
        // view's hierarchy.
        filterMultiSelectionDetailViewModel.applyEvent.observe(context) {
            findNavController().navigateUp()
        }
    }

    /**
     * Bind the [binding].
     */
    private fun bindBinding() {
        binding.setBindingVariable(ProductListBindingVariables.viewModel, filterMultiSelectionDetailViewModel)

        // Pushes the view model into the bound views now rather than on the next frame.
        binding.executePendingBindings()

        // Without a lifecycle owner, LiveData in the layout's binding expressions would not update
        // after this first binding.
        binding.lifecycleOwner = context.lifecycleOwner
    }

    /**
     * Configure the recycler view.
     */
    private fun setupRecyclerView() {
        // If the layout has no list with this id, only the adapter wiring is skipped;
        // observeFilters still runs.
        findViewById<RecyclerView>(ProductListIds.filterList)?.let {
            it.layoutManager = LinearLayoutManager(context)

            // The adapter comes from this view's own Koin scope if it is a KoinScopeComponent,
            // otherwise from the root scope; turning off change animations below stops updated
            // rows from cross-fading.
            it.adapter = adapter

            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        observeFilters()
    }

    /**
     * Observe the filters from the [filterMultiSelectionDetailViewModel] and update them into [adapter].
     */
    protected open fun observeFilters() {
        // Each emitted list replaces the adapter's contents through submitList; subclasses
        // override this to change what reaches the adapter.
        filterMultiSelectionDetailViewModel.filters.observe(context, adapter::submitList)
    }

    //--------------------------------------------------------------------------------
    // Overrides
    //--------------------------------------------------------------------------------

    override fun setUp(filterId: String) {
        bindBinding()

        setupRecyclerView()

        observeNavigation()

        // This keeps a view model that already holds a filter, such as one kept in the fragment's
        // store across view recreation, from having selectFilter run again.
        if (!filterMultiSelectionDetailViewModel.isInitialized) {
            filterMultiSelectionDetailViewModel.selectFilter(filterId)
        }
    }
}
