/*
 * Shows a paged wishlist in a RecyclerView with load-state header and footer, swipe-to-refresh,
 * error and empty screens, and snackbars for undoing a delete and for add-to-cart results. The two
 * view models are created lazily through the activity's ViewModelStore with a Koin factory,
 * falling back to the root Koin scope if that throws; the other collaborators come from Koin.
 * Construction inflates the layout and binds the wishlist view model, and initialize() then wires
 * the UI and observers. The started and refreshPending flags, driven by onStart and onStop, hold
 * back refreshes until the view is started.
 */
package com.obvador.platform.view.wishlistv3.ui

import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.requireFragmentActivity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvador.app.platform.di.PlatformKoinModule.getMapperClassName as errorStringMapperName
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.system.SnackBarAction
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.core.ui.view.screen.EmptyScreen
import com.obvador.core.ui.view.screen.ErrorScreen
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.pagination.adapter.PaginationAdapter
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.formselection.addtocart.viewmodel.MainAddToCartViewModel
import com.obvador.platform.view.wishlistv3.BR
import com.obvador.platform.view.wishlistv3.R
import com.obvador.platform.view.wishlistv3.adapter.WishlistBaseAdapter
import com.obvador.platform.view.wishlistv3.model.WishlistEntry
import com.obvador.platform.view.wishlistv3.navigator.FormSelectionNavigator
import com.obvador.platform.view.wishlistv3.navigator.WishlistNavigator
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Wishlist View base class
 *
 */
@Suppress("TooManyFunctions")
public open class PoqWishlistView(
    context: Context,
    attrs: AttributeSet?
) : WishlistView(context, attrs) {

    /**
     * Kept so that onDestroy can remove the same listener instance that setUpRecyclerView added;
     * it stays null until initialize runs.
     */
    private var loadStatesListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * Holds the header, the paging adapter and the footer in that order; setUpRecyclerView assigns
     * it.
     */
    private var concatAdapter: ConcatAdapter? = null

    /**
     * True between onStart and onStop; observeWishlist refreshes at once only while it is true.
     */
    private var started: Boolean = false
    /**
     * Set when the wishlist state changes while stopped; onStart refreshes once and clears it, so
     * several changes made while stopped lead to a single refresh.
     */
    private var refreshPending: Boolean = false

    /**
     * Inflated with attachToParent true, so the first access (from init) adds the layout as a
     * child of this view; the findViewById lookups below depend on that.
     */
    protected val binding: ViewDataBinding by lazy {
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.view_wishlist, this, true)
    }

    /**
     * Activity scoped view model, falling back to the root Koin scope when no activity is available
     *
     */
    protected val wishlistViewModel: WishlistViewModel by lazy {
        // If resolving the activity or the view model throws, the catch branch asks the root Koin
        // scope instead, so that instance is not held by any activity ViewModelStore.
        try {
            val activity: ComponentActivity = context.requireFragmentActivity()
            val viewModelClass = WishlistViewModel::class
            // Through the activity's store, views in the same activity get one shared instance per
            // view model class.
            ViewModelProvider(
                activity.viewModelStore,
                KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, contextParameters(activity, null)),
                activity.defaultViewModelCreationExtras
            ).get(viewModelClass.java as Class<ViewModel>) as WishlistViewModel
        } catch (e: Exception) {
            KoinJavaComponent.getKoin().scopeRegistry.rootScope
                .get<WishlistViewModel>(WishlistViewModel::class, null, contextParameters(context, null))
        }
    }

    /**
     * Activity scoped view model, falling back to the root Koin scope when no activity is available
     *
     */
    protected val mainAddToCartViewModel: MainAddToCartViewModel by lazy {
        // Resolved the same way as wishlistViewModel, with the same root-scope fallback.
        try {
            val activity: ComponentActivity = context.requireFragmentActivity()
            val viewModelClass = MainAddToCartViewModel::class
            ViewModelProvider(
                activity.viewModelStore,
                KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, contextParameters(activity, null)),
                activity.defaultViewModelCreationExtras
            ).get(viewModelClass.java as Class<ViewModel>) as MainAddToCartViewModel
        } catch (e: Exception) {
            KoinJavaComponent.getKoin().scopeRegistry.rootScope
                .get<MainAddToCartViewModel>(MainAddToCartViewModel::class, null, contextParameters(context, null))
        }
    }

    /**
     * Nullable lookups; if an id is missing from the layout, the setup steps skip it through safe
     * calls.
     */
    private val errorScreen: ErrorScreen? by lazy { findViewById(R.id.error_screen) }

    private val recyclerView: RecyclerView? by lazy { findViewById(R.id.recycler_view) }

    private val swipeRefreshLayout: SwipeRefreshLayout? by lazy { findViewById(R.id.swipe_refresh_layout) }

    private val navigator: WishlistNavigator by inject { parametersOf(context) }

    private val wishlistAddToCartNavigator: FormSelectionNavigator by inject()

    /**
     * Resolved by a named qualifier, with the context as its parameter.
     */
    private val layoutManager: RecyclerView.LayoutManager by inject(named("wishlistRecyclerViewAdapterName")) {
        parametersOf(context)
    }

    private val customSnackBar: SnackBarDisplay by inject()

    /**
     * Turns PoqError values into the text shown in the indefinite error snackbars.
     */
    private val errorToErrorStringMapperFactory: Mapper<String, PoqError> by inject(named(errorStringMapperName()))

    /**
     * Built with wishlistViewModel as its parameter, so the first access also creates the view
     * model.
     */
    protected val adapter: WishlistBaseAdapter<WishlistEntry> by lazy {
        get<WishlistBaseAdapter<WishlistEntry>> { parametersOf(wishlistViewModel) }
    }

    /**
     * Header and footer come from separate get calls, each given the paging adapter.
     */
    private val wishlistLoadStateHeaderAdapter: PaginationAdapter<*> by lazy {
        get<PaginationAdapter<*>> { parametersOf(adapter) }
    }

    private val wishlistLoadStateFooterAdapter: PaginationAdapter<*> by lazy {
        get<PaginationAdapter<*>> { parametersOf(adapter) }
    }

    /**
     * Runs at construction, which inflates the layout and resolves the wishlist view model before
     * initialize().
     */
    init {
        initBinding()
    }

    override fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
    }

    /**
     * The paging adapter, listener and observers are all registered here, so this must run once
     * the view can reach its activity.
     */
    override fun initialize() {
        setUpErrorScreen()
        setUpRecyclerView()
        setUpSwipeRefreshLayout()
        setUpEmptyScreen()
        observeWishlist()
        observeDeleteItem()
        observeAddToCart()

        // Only a view model that reports itself uninitialized starts a first load; otherwise its
        // existing state is reused.
        if (!wishlistViewModel.isInitialized()) {
            wishlistViewModel.onRetry()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removes the load-state listener and detaches the adapter so the RecyclerView no longer
        // holds it.
        loadStatesListener?.let(adapter::removeLoadStateListener)
        recyclerView?.adapter = null
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        started = true
        // Applies a refresh that observeWishlist deferred while the view was stopped.
        if (refreshPending) {
            adapter.refresh()
            refreshPending = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        started = false
    }

    /**
     * Binding
     *
     */
    private fun initBinding() {
        // Sets the layout's viewModel variable, applies it at once, then gives the binding a
        // lifecycle owner for LiveData-backed expressions.
        binding.setBindingVariable(BR.viewModel, wishlistViewModel)

        binding.executePendingBindings()
        binding.setLifecycleOwner(context.lifecycleOwner)
    }

    /**
     * Set up empty screen button
     *
     */
    private fun setUpEmptyScreen() {
        val button = findViewById<EmptyScreen>(R.id.empty_screen)
        button?.setButtonAction {
            navigator.openWishlist(context)
        }
    }

    /**
     * Observe Cart updates
     *
     */
    private fun observeAddToCart() {
        // A successful add-to-cart shows an indefinite "added to bag" snackbar.
        mainAddToCartViewModel.cartSuccess.observe(context) {
            customSnackBar.showIndefinite(this, context.getString(R.string.wishlist_message_added_to_bag))
        }

        mainAddToCartViewModel.error.observe(context) { itError ->
            customSnackBar.showIndefinite(this, errorToErrorStringMapperFactory.map(itError))
        }

        // When variants must still be chosen, the form selection is opened through the activity's
        // fragment manager, which requires an activity context.
        mainAddToCartViewModel.requiredVariants.observe(context) { itVariants ->
            val supportFragmentManager = context.requireFragmentActivity().supportFragmentManager
            wishlistAddToCartNavigator.showFormSelection(supportFragmentManager, this, itVariants)
        }
    }

    /**
     * Set up error screen
     *
     */
    private fun setUpErrorScreen() {
        errorScreen?.setButtonAction {
            // Retries the paging load that failed.
            adapter.retry()
        }
    }

    /**
     * Observe WishlistItem deletion
     *
     */
    private fun observeDeleteItem() {
        // Each emission carries the ids of a deleted item and shows a short snackbar whose undo
        // action adds it back.
        wishlistViewModel.selectedItem.observe(context) { itAction ->

            val resultResourceId = resources.getString(R.string.wishlist_item_deleted)
            val undoResourceId = resources.getString(R.string.action_undo)

            val undoAction = View.OnClickListener {
                // The undo looks for the item in the adapter's current snapshot; if it is not
                // found, it re-adds the item with an empty name and a price of 0f.
                val item = adapter.snapshot().items.find { it is WishlistEntry.WishlistItem
                        && it.wishlistItemIds == itAction } as? WishlistEntry.WishlistItem
                wishlistViewModel.addItem(
                    wishlistItemIds = itAction,
                    name = item?.name.orEmpty(),
                    priceToPay = item?.pricing?.priceToPay ?: 0f
                )
            }

            customSnackBar.showShortSnackBar(
                this,
                resultResourceId,
                SnackBarAction(undoResourceId, undoAction)
            )
        }
    }

    /**
     * Set up Swipe refresh layout
     *
     */
    private fun setUpSwipeRefreshLayout() {
        // Refreshes both the paged list and the view model's own items.
        swipeRefreshLayout?.setOnRefreshListener {
            swipeRefreshLayout?.isRefreshing = true
            adapter.refresh()
            wishlistViewModel.refreshItems()
        }

        // Only a false value hides the spinner; true leaves the refresh indicator as it is.
        wishlistViewModel.loadingState.observe(context) {
            if (!it) {
                swipeRefreshLayout?.isRefreshing = false
            }
        }
    }

    /**
     * Set up RecyclerView
     *
     */
    private fun setUpRecyclerView() {
        // Wraps the paging adapter with the load-state adapters, which then show its load states
        // above and below the items.
        concatAdapter = adapter.withLoadStateHeaderAndFooter(
            header = wishlistLoadStateHeaderAdapter,
            footer = wishlistLoadStateFooterAdapter
        )

        recyclerView?.apply {
            layoutManager = this@PoqWishlistView.layoutManager
            adapter = concatAdapter
            // An open hook, so subclasses can change how paging data reaches the adapter.
            observePagingData(this)
        }

        // On every load-state change, passes the states and the current snapshot items to the view
        // model.
        loadStatesListener = { loadStates ->
            wishlistViewModel.onItemsLoaded(
                combinedLoadStates = loadStates,
                items = adapter.snapshot().items
            )
        }

        // Non-null here because it was assigned just above.
        adapter.addLoadStateListener(loadStatesListener!!)
    }

    /**
     * Observe wishlist data updates
     *
     */
    private fun observeWishlist() {
        // Each wishlist state change refreshes the pager now, or defers it to onStart while
        // stopped.
        wishlistViewModel.wishlistState.observe(context) {
            if (started) {
                adapter.refresh()
            } else {
                refreshPending = true
            }
        }

        // Result errors are mapped to text and shown in an indefinite snackbar.
        wishlistViewModel.resultState.observe(context) { itError ->
            customSnackBar.showIndefinite(this, errorToErrorStringMapperFactory.map(itError))
        }
    }

    /**
     * Observe pagingData
     *
     */
    protected open fun observePagingData(recyclerView: RecyclerView) {
        // Submits each PagingData tied to the activity's lifecycle rather than this view's
        // lifecycle.
        wishlistViewModel.pagedItems.observe(context) {
            adapter.submitData(context.requireFragmentActivity().lifecycle, it)
        }
    }
}
