/*
 * Renders the Recently Viewed product list, with an error screen that offers a retry and an empty
 * screen that leads home. Construction inflates the binding and binds the coordinator view model.
 * loadData then wires the list and both screens, and only after that requests the first load.
 * Products flow from the view model's productCardList into the adapter, and taps go out through
 * the navigator. The view model comes from a fragment or activity store, so other code that
 * resolves it from the same store shares its loads and errors.
 */
package com.obvador.platform.view.recentlyviewedv2.ui.detail

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.core.ui.view.screen.EmptyScreen
import com.obvador.core.ui.view.screen.ErrorScreen
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.recentlyviewedv2.RecentlyViewedBindings
import com.obvador.platform.view.recentlyviewedv2.RecentlyViewedIds
import com.obvador.platform.view.recentlyviewedv2.RecentlyViewedLayouts
import com.obvador.platform.view.recentlyviewedv2.navigator.RecentlyViewedNavigator
import com.obvador.platform.view.recentlyviewedv2.ui.detail.adapter.BaseDiffListAdapter
import com.obvador.platform.view.recentlyviewedv2.ui.detail.adapter.factory.ProductCarouselAdapterFactory
import com.obvador.platform.view.recentlyviewedv2.viewmodel.RecentlyViewedCoordinatorViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Implementation of [RecentlyViewedDetailView] that shows content for Recently Viewed
 *
 * @param context Context to build the view
 * @param attrs [AttributeSet] to pass to super constructor
 */
open class PoqRecentlyViewedDetailView(context: Context, attrs: AttributeSet?) :
    RecentlyViewedDetailView(context, attrs) {

    protected val binding: ViewDataBinding by lazy {
        inflateBinding(RecentlyViewedLayouts.viewRecentlyViewedDetail)
    }

    /**
     * The factory receives handleClick, so each card tap on the adapter goes to product detail.
     */
    protected val adapter: BaseDiffListAdapter<ProductCard, *> by lazy {
        get<ProductCarouselAdapterFactory>().create(::handleClick)
    }

    // Resolved from the current navigation fragment, then the activity, then the root Koin scope
    protected val recentlyViewedCoordinatorViewModel: RecentlyViewedCoordinatorViewModel by lazy {
        try {
            // A missing navigation fragment makes this throw, which drops resolution to the
            // activity branch below.
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = RecentlyViewedCoordinatorViewModel::class
            val factory = KoinViewModelFactory(
                viewModelClass,
                fragment.getKoinScope(),
                null,
                contextParameters(context, null)
            )
            // ViewModelProvider returns the instance already kept in this store for the class, if
            // there is one, so views under the same fragment share one coordinator.
            ViewModelProvider(fragment.viewModelStore, factory, fragment.defaultViewModelCreationExtras)
                .get(viewModelClass.java)
        } catch (e : Exception) {
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = RecentlyViewedCoordinatorViewModel::class
                val factory = KoinViewModelFactory(
                    viewModelClass,
                    activity.getKoinScope(),
                    null,
                    contextParameters(activity, null)
                )
                ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
                    .get(viewModelClass.java)
            } catch (e: Exception) {
                // This last fallback is tied to no ViewModelStore, so it is shared with no
                // fragment or activity.
                KoinJavaComponent.getKoin()
                    .get<RecentlyViewedCoordinatorViewModel>(null, contextParameters(context, null))
            }
        }
    }

    private val recyclerView: RecyclerView? by lazy {
        findViewById(RecentlyViewedIds.recyclerView)
    }

    private val errorScreen: ErrorScreen? by lazy {
        findViewById(RecentlyViewedIds.errorScreen)
    }

    /**
     * This is resolved from Koin under the named qualifier, with the view's context as its
     * parameter.
     */
    private val layoutManager: RecyclerView.LayoutManager by inject(
        named("recentlyViewedDetailRecyclerViewAdapterName")
    ) {
        parametersOf(context)
    }

    private val navigator: RecentlyViewedNavigator by inject {
        parametersOf(context)
    }

    /**
     * Running at construction forces the binding and view model lazies at once, so the layout is
     * bound before loadData is called.
     */
    init {
        setupBinding()
    }

    private fun setupBinding() {
        binding.apply {
            setBindingVariable(RecentlyViewedBindings.viewModel, recentlyViewedCoordinatorViewModel)
            // Pending bindings are applied at once. The lifecycle owner is set next so the
            // layout's LiveData expressions keep updating.
            executePendingBindings()
            lifecycleOwner = context.lifecycleOwner
        }
    }

    private fun setupEmptyScreen() {
        findViewById<EmptyScreen?>(RecentlyViewedIds.emptyScreen)?.apply {
            this.setButtonAction {
                navigator.openHome(this@PoqRecentlyViewedDetailView.context)
            }
        }
    }

    private fun setupErrorScreen() {
        errorScreen?.setButtonAction {
            // Retry uses the same arguments as the first load in loadData and hides the error
            // screen. Only a later error emission shows it again.
            recentlyViewedCoordinatorViewModel.loadForListing(null, true)
            errorScreen?.visibility = View.GONE
        }
        recentlyViewedCoordinatorViewModel.error.observe(context) {
            errorScreen?.visibility = View.VISIBLE
        }
    }

    private fun setupRecyclerView() {
        recyclerView?.apply {
            layoutManager = this@PoqRecentlyViewedDetailView.layoutManager
            adapter = this@PoqRecentlyViewedDetailView.adapter
            observeProducts(this)
        }
    }

    protected fun observeProducts(recyclerView: RecyclerView) {
        recentlyViewedCoordinatorViewModel.productCardList.observe(context) {
            // Each emitted list replaces the adapter's contents.
            adapter.submitList(it)
        }
    }

    /**
     * @see RecentlyViewedDetailView.loadData
     */
    override fun loadData() {
        // The observers are registered before loadForListing runs, so the first emitted products
        // or error reach the screen.
        setupRecyclerView()
        setupErrorScreen()
        setupEmptyScreen()
        recentlyViewedCoordinatorViewModel.loadForListing(null, true)
    }

    private fun handleClick(product: ProductCard, view: View) {
        // The clicked view is not used. Only the card's product and listing ids go to the
        // navigator.
        navigator.openProductDetail(context, product.productId, product.listingId)
    }
}
