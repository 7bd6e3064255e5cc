/*
 * Hosts the wish list screen. setup takes a WishlistDependencies provider, stores the view model,
 * adapter, snack bar, size selector, error mapper and remove-item stream it supplies, then binds
 * the layout, wires observers and starts the view model. Item lists flow from the view model into
 * the adapter, while the observable flags selectAllVisible and loadingVisible drive the loading
 * screen, the refresh spinner and whether swipe is enabled, through property callbacks. The error
 * and remove-request subscriptions share one CompositeDisposable. setup must run before onStart or
 * onDestroy, because both read lateinit fields that setup assigns.
 */
package com.obvador.platform.view.wishlist.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.app.platform.presentation.wishlist.viewModel.WishListViewModel
import com.obvador.app.platform.view.product.size.SizeSelectorView
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.observable.ActionPropertyCallback
import com.obvador.core.ui.view.screen.EmptyScreen
import com.obvador.core.ui.view.screen.ErrorScreen
import com.obvador.platform.addtobag.view.AddToBagView
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.wishlist.adapter.WishlistDiffAdapter
import com.obvador.platform.view.wishlist.dependencyprovider.WishlistDependencies
import com.obvador.platform.view.wishlist.model.WishlistState
import com.obvador.platform.view.wishlist.viewmodel.toWishListItemsLiveData
import com.obvador.wishlist.WishlistBindingVariables
import com.obvador.wishlist.WishlistIds
import com.obvador.wishlist.WishlistStrings
import com.obvador.wishlist.WishlistViewIds
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class PoqWishListView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), WishListViewContract {

    /**
     * Inflated at construction, before setup, so findViews can later look up children under
     * binding.root.
     */
    private val binding: ViewDataBinding = inflateBinding(WishlistViewIds.wish_list_view)

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Nullable, unlike the other views, so every use is a safe call and a layout without this id
     * leaves the list unconfigured.
     */
    private var recyclerView: RecyclerView? = null
    private lateinit var errorScreen: ErrorScreen
    private lateinit var loadingScreen: View
    private lateinit var sizeSelector: SizeSelectorView
    private lateinit var poqErrorToErrorStringMapper: Mapper<String, PoqError>
    private lateinit var removeWishListItemObservable: Observable<Product>
    private lateinit var adapter: WishlistDiffAdapter<WishlistState, RecyclerView.ViewHolder>
    private lateinit var customSnackBar: SnackBarDisplay
    private lateinit var addToBagView: AddToBagView
    private lateinit var viewModel: WishListViewModel

    private val compositeDisposable = CompositeDisposable()
    /**
     * Registered on selectAllVisible in observeLoading, so changes to that flag rerun
     * updateLoadingState.
     */
    private val loadingObserver = ActionPropertyCallback { updateLoadingState() }
    /**
     * Registered on loadingVisible in observeRefreshing, so each change recomputes whether
     * swipe-to-refresh is enabled.
     */
    private val refreshObserver = ActionPropertyCallback { updateSwipeEnabled() }
    private var screenName: String? = null

    private val navigateToStartShoppingEvent = SingleEventLiveData<Unit>()

    override fun getNavigateToStartShopping(): SingleEventLiveData<Unit> = navigateToStartShoppingEvent

    override fun showEmptyState() {
        recyclerView?.smoothScrollToPosition(0)
    }

    override fun showItems() {
        // The spinner is turned on only when neither the loading screen nor loadingVisible is
        // showing, so this method never stacks it on another loading indicator.
        if (loadingScreen.visibility != View.VISIBLE && !viewModel.loadingVisible.get()) {
            swipeRefreshLayout.isRefreshing = true
        }
        // Calls clearWishList, the same call retry uses to start loading again, only while neither
        // selectAllVisible nor loadingVisible is set.
        if (!viewModel.selectAllVisible.get() && !viewModel.loadingVisible.get()) {
            viewModel.clearWishList()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // Runs on every start of the owner and needs setup to have assigned loadingScreen and
        // viewModel, otherwise the lateinit access throws.
        showItems()
    }

    /**
     * Clears the recycler view adapter, the subscriptions and the property observers.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        viewModel.onDestroy()
        addToBagView.onDestroy()
        recyclerView?.adapter = null
        // clear() disposes both Rx subscriptions but leaves the container usable.
        compositeDisposable.clear()
        sizeSelector.clear()
        // Each removal matches the property its callback was added to in observeLoading and
        // observeRefreshing.
        viewModel.selectAllVisible.removeOnPropertyChangedCallback(loadingObserver)
        viewModel.loadingVisible.removeOnPropertyChangedCallback(refreshObserver)
        super.onDestroy(owner)
    }

    private fun observeLoading() {
        viewModel.selectAllVisible.addOnPropertyChangedCallback(loadingObserver)
    }

    private fun observeItems() {
        // Any emitted item list hides the error screen, so a successful load after a failure
        // clears it without a retry.
        viewModel.wishListItems.observe(context) {
            errorScreen.visibility = View.GONE
        }
    }

    /**
     * Observes remove item requests.
     * When a request is found, we show a dialog to the user. If the dialog is positively confirmed,
     * then the [removeItem] method in the view model will be called.
     */
    private fun observeRemoveItemRequests() {
        removeWishListItemObservable.subscribe { item ->
            showRemoveItemConfirmationDialog(item)
        }.addTo(compositeDisposable)
    }

    private fun observeRefreshing() {
        viewModel.loadingVisible.addOnPropertyChangedCallback(refreshObserver)
    }

    private fun updateBagState() {
        // Copies the add-to-bag loading state into loadingVisible, which fires refreshObserver and
        // so disables swipe while an add-to-bag is loading.
        viewModel.loadingVisible.set(viewModel.bagViewModel.getAddToBagWithSelectedSizeViewModel().getLoadingState().get())
    }

    private fun updateLoadingState() {
        // The loading screen and spinner are hidden only when selectAllVisible is false; when it
        // is true, both keep their current state.
        if (!viewModel.selectAllVisible.get()) {
            loadingScreen.visibility = View.GONE
            swipeRefreshLayout.isRefreshing = false
        }
        // For example, after retry makes the loading screen visible, swipe stays disabled until
        // selectAllVisible next turns false.
        swipeRefreshLayout.isEnabled = loadingScreen.visibility != View.VISIBLE
    }

    private fun updateSwipeEnabled() {
        // Reads loadingVisible alone, so it can overwrite the value updateLoadingState set;
        // whichever callback fires last decides.
        swipeRefreshLayout.isEnabled = !viewModel.loadingVisible.get()
    }

    /**
     * When we click retry, we clear the error screen and we start loading again.
     */
    private fun setupErrorRetry() {
        errorScreen.setButtonAction {
            errorScreen.visibility = View.GONE
            loadingScreen.visibility = View.VISIBLE
            viewModel.clearWishList()
        }
    }

    /**
     * In case it is used, we will set here up the button for the empty state.
     */
    private fun setupStartShoppingButton() {
        // If the layout has no empty screen with this id, no action is set and the event is never
        // posted.
        findViewById<EmptyScreen>(WishlistIds.wish_list_empty_screen)?.setButtonAction {
            navigateToStartShoppingEvent.postValue(Unit)
        }
    }

    /**
     * Binds the view model to the created view [binding]
     */
    private fun bindViewModel() {
        binding.run {
            setBindingVariable(WishlistBindingVariables.viewModel, viewModel)
            executePendingBindings()
            // Gives the binding the context's lifecycle owner so LiveData expressions in the
            // layout follow that lifecycle.
            lifecycleOwner = context.lifecycleOwner
        }
    }

    /**
     * We set up the recycler view and we start observing items.
     */
    private fun setupRecyclerView() {
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Each list from the view model goes to the adapter through submitList, observed with the
        // context as lifecycle owner.
        viewModel.toWishListItemsLiveData().observe(context) { adapter.submitList(it) }
    }

    /**
     * When this is called by the adapter, we ask the user to confirm clearing all items
     * from the wish list.
     */
    private fun showClearAllConfirmationDialog() {
        AlertDialog
            .Builder(context)
            .setTitle(WishlistStrings.clear_all_dialog_title)
            .setMessage(resources.getString(WishlistStrings.clear_all_dialog_message))
            .setPositiveButton(WishlistStrings.dialog_positive_button) { _, _ ->
                viewModel.navigateToBag()
            }
            .setNegativeButton(WishlistStrings.dialog_negative_button) { _, _ -> }
            .create()
            .show()
    }

    /**
     * Runs once for each product emitted by the remove stream; only the positive button passes the
     * product on to removeItem.
     */
    private fun showRemoveItemConfirmationDialog(product: Product) {
        AlertDialog
            .Builder(context)
            .setTitle(WishlistStrings.remove_item_dialog_title)
            .setMessage(resources.getString(WishlistStrings.remove_item_dialog_message))
            .setPositiveButton(WishlistStrings.dialog_positive_button) { _, _ ->
                viewModel.removeItem(product)
            }
            .setNegativeButton(WishlistStrings.dialog_negative_button) { _, _ -> }
            .create()
            .show()
    }

    /**
     * Looks up the child views of the binding's root.
     */
    private fun findViews() {
        // These three lookups must succeed, because a null result assigned to a non-null lateinit
        // field throws; only recyclerView may be missing.
        errorScreen = binding.root.findViewById(WishlistIds.wish_list_error_screen)
        loadingScreen = binding.root.findViewById(WishlistIds.wish_list_loading_screen)
        swipeRefreshLayout = binding.root.findViewById(WishlistIds.wish_list_swipe_refresh)
        recyclerView = binding.root.findViewById(WishlistIds.wish_list_recycler_view)
    }

    /**
     * We inject here the providers
     */
    private fun injectDependencies(wishlistPresentationDependencyProvider: WishlistDependencies) {
        viewModel = wishlistPresentationDependencyProvider.createViewModel()
        // The lambda is the callback the adapter invokes to open the clear-all dialog.
        adapter = wishlistPresentationDependencyProvider.createAdapter {
            showClearAllConfirmationDialog()
        }
        customSnackBar = wishlistPresentationDependencyProvider.createSystemProvider()
        sizeSelector = wishlistPresentationDependencyProvider.getSizeSelector()
        poqErrorToErrorStringMapper = wishlistPresentationDependencyProvider.createMessageMapper()
        removeWishListItemObservable = wishlistPresentationDependencyProvider.getRemoveItemObservable()
        screenName = wishlistPresentationDependencyProvider.getScreenName()
    }

    /**
     * After everything is set, we create and bind the add to bag view.
     */
    private fun setupAddToBag() {
        // Uses four fields set by injectDependencies, so it runs late in setup; the trailing
        // lambda resyncs loadingVisible through updateBagState.
        addToBagView = AddToBagView(
            binding.root,
            viewModel.bagViewModel,
            customSnackBar,
            sizeSelector,
            poqErrorToErrorStringMapper
        ) { updateBagState() }
        addToBagView.bind()
    }

    /**
     * In this method we observe any error that should occur.
     * While neither the bag count nor the empty state flag is set, the error is displayed
     * in the ErrorScreen; otherwise it is shown in a snack bar.
     */
    private fun observeErrors() {
        viewModel.errorMessage.subscribe {
            when {
                // With bagCount true, for example, the message appears in a short snack bar on
                // binding.root; with both flags false, only the error screen is shown.
                viewModel.bagCount.get() || viewModel.emptyStateVisible.get() -> {
                    customSnackBar.showShortSnackBar(binding.root, it)
                }
                else -> {
                    errorScreen.visibility = VISIBLE
                }
            }
        }.addTo(compositeDisposable)
    }

    /**
     * Binds a new WishListViewModel to this view.
     */
    override fun setup(wishlistPresentationDependencyProvider: WishlistDependencies) {
        // Must come first, because every later step reads the fields it assigns.
        injectDependencies(wishlistPresentationDependencyProvider)
        bindViewModel()
        // Runs before every step that touches the looked-up views.
        findViews()
        setupRecyclerView()
        setupStartShoppingButton()
        setupErrorRetry()
        observeLoading()
        observeRefreshing()
        observeErrors()
        observeItems()
        observeRemoveItemRequests()
        setupAddToBag()
        // Starts only after all observers and callbacks are registered, so its first state changes
        // and errors reach them.
        viewModel.start()
    }

    internal companion object {
        /**
         * Lets code in the same module run the private update methods directly, without going
         * through the property callbacks.
         */
        fun triggerSwipeUpdate(view: PoqWishListView) = view.updateSwipeEnabled()

        fun triggerLoadingUpdate(view: PoqWishListView) = view.updateLoadingState()
    }
}
