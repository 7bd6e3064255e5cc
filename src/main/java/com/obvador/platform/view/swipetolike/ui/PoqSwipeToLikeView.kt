/*
 * A custom view that shows product listings as swipeable cards, with like and dislike buttons,
 * swipe hint animations, an error screen and an end screen. The init block runs the setup steps in
 * a fixed order: data binding, the paging adapters, the card stack controller and its callbacks,
 * the error screen retry, the wishlist error snackbar, and the touch listener. A right swipe or
 * like tap records analytics and adds the current listing to the wishlist, while a left swipe only
 * records analytics. The `actionTriggered` flag tells the swipe callbacks whether a button caused
 * the swipe. Lifecycle callbacks start and clear the hint animations and remove the load-state
 * listener.
 */
package com.obvador.platform.view.swipetolike.ui

import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.requireFragmentActivity
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.di.PlatformKoinModule
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.product.list.domain.model.ListingReference
import com.obvador.platform.component.swipetolike.domain.analytics.SwipeToLikeAnalytics
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.product.list.adapter.ProductListAdapterBase
import com.obvador.platform.view.product.list.model.ProductListItem
import com.obvador.platform.view.product.list.model.ProductListItem.UiListing
import com.obvador.platform.view.product.list.navigator.ProductListNavigator
import com.obvador.platform.view.swipetolike.DataBindingIds
import com.obvador.platform.view.swipetolike.R
import com.obvador.platform.view.swipetolike.adapter.SwipeToLikeBaseAdapter
import com.obvador.platform.view.swipetolike.ui.cardstack.CardStackController
import com.obvador.platform.view.swipetolike.ui.cardstack.CardStackControllerFactory
import com.obvador.platform.view.swipetolike.viewmodel.SwipeToLikeViewModel
import com.yuyakaido.android.cardstackview.CardStackView
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.qualifier
import org.koin.java.KoinJavaComponent

/**
 * A view representing the "Swipe to Like" feature.
 *
 * @param context the context of the calling component.
 * @param attrs the [AttributeSet].
 */
open class PoqSwipeToLikeView(
    context: Context,
    attrs: AttributeSet?
) : SwipeToLikeView(context, attrs) {

    /**
     * The data binding of this view.
     */
    protected val binding: ViewDataBinding by lazy(BindingProvider(this))

    /**
     * The [SwipeToLikeView] ViewModel, shared with the hosting activity and
     * taken from Koin directly when no activity store can be used.
     */
    protected val swipeToLikeViewModel: SwipeToLikeViewModel by lazy {
        // Tries to get the ViewModel from the activity's store through a Koin-backed factory, so
        // the hosting activity sees the same instance. If finding the activity or building the
        // ViewModel throws, the ViewModel comes from the global Koin container instead, not from
        // the activity's store.
        try {
            val activity = context.requireFragmentActivity()
            val viewModelClass = SwipeToLikeViewModel::class
            val factory = KoinViewModelFactory(
                viewModelClass,
                activity.getKoinScope(),
                null,
                contextParameters(activity, null)
            )
            // The class is cast to `Class<ViewModel>` so the generic `get` accepts it, and the
            // result is cast back to the concrete type.
            ViewModelProvider(
                activity.viewModelStore,
                factory,
                activity.defaultViewModelCreationExtras
            ).get(viewModelClass.java as Class<ViewModel>) as SwipeToLikeViewModel
        } catch (e: Exception) {
            KoinJavaComponent.getKoin()
                .get<SwipeToLikeViewModel>(null, contextParameters(context, null))
        }
    }

    /**
     * Holds the exact lambda added in `setUpAdapter`, so `onDestroy` can remove that same
     * instance.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    private val navigator: ProductListNavigator by inject { parametersOf(context) }
    private var concatAdapter: ConcatAdapter? = null
    /**
     * Set to true by the like and dislike buttons and reset after each swipe callback, so a swipe
     * is tracked as a tap only when a button caused it.
     */
    private var actionTriggered = false
    private val cardStackView: CardStackView by lazy(CardStackViewProvider(this))
    private val likeButton by lazy(LikeButtonProvider(this))
    private val dislikeButton by lazy(DislikeButtonProvider(this))

    /**
     * The [SwipeToLikeBaseAdapter].
     */
    internal val adapter: SwipeToLikeBaseAdapter<UiListing> by lazy(SwipeToLikeAdapterProvider(this))
    /**
     * Fed from `pagingData`. Its snapshot maps a card position to an index in the product list.
     */
    private val adapterProductList: ProductListAdapterBase<ProductListItem> by lazy(AdapterProductListProvider(this))
    /**
     * Footer shown after the cards by the concat adapter built in `setUpAdapter`.
     */
    private val productListLoadStateFooterAdapter by lazy(AdapterProvider(this))
    private val cardStackFacadeFactory: CardStackControllerFactory by inject()
    private val errorToErrorStringMapperFactory: Mapper<String, PoqError> by inject(
        qualifier(PlatformKoinModule.getMapperClassName())
    )
    private val customSnackBar: SnackBarDisplay by inject()
    private val swipeToLikeTracker: SwipeToLikeAnalytics by inject()
    private val swipeToLikeAnimations by lazy(SwipeHintAnimatorProvider(this))
    private val errorScreen by lazy(ErrorScreenProvider(this))
    private val endScreen by lazy(EndScreenProvider(this))

    /**
     * Order matters here. `setUpAdapter` assigns `concatAdapter`, and `setUpCardStack` needs it.
     * If the two were swapped, no controller would be created and no swipe callbacks would be
     * bound.
     */
    init {
        setUpBinding()
        setUpAdapter()
        setUpCardStack()
        setUpErrorScreen()
        observeErrors()
        setUpTouchListener()
    }

    /**
     * Removes the listener before the superclass teardown, so later load-state changes no longer
     * reach the ViewModel.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        loadStateListener?.let {
            adapter.removeLoadStateListener(it)
        }
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Replays the hint animation each time the owner starts. `onStop` clears its pending work.
        swipeToLikeAnimations.startInitialAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        swipeToLikeAnimations.clearDisposables()
        super.onStop(owner)
    }

    override fun setUp(searchType: ListingReference) {
        // The end screen keeps the same reference, so its restart button reloads the same listing.
        setUpEndScreen(searchType)
        swipeToLikeViewModel.loadProductList(searchType = searchType)
    }

    override fun resumeAnimations() {
        swipeToLikeAnimations.startInitialAnimation()
    }

    override fun pauseAnimations() {
    }

    private fun setUpBinding() {
        binding.setBindingVariable(DataBindingIds.viewModelId, swipeToLikeViewModel)
        binding.executePendingBindings()
        // Set after the variable is bound so that LiveData-backed bindings follow the host
        // lifecycle.
        binding.setLifecycleOwner(context.lifecycleOwner)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpTouchListener() {
        // Any touch on the cards cancels pending hint animations. Returning false lets the card
        // stack still handle the gesture.
        cardStackView.setOnTouchListener { _, _ ->
            swipeToLikeAnimations.clearDisposables()
            false
        }
    }

    /**
     * Each wishlist error shows an indefinite snackbar with text mapped from the `PoqError`. The
     * snackbar is anchored to `cl_root` when that view exists, otherwise to this view.
     */
    private fun observeErrors() = swipeToLikeViewModel.getAddToWishlistViewModel().error.observe(context) {
        customSnackBar.showIndefinite(
            findViewById<View>(R.id.cl_root) ?: this,
            errorToErrorStringMapperFactory.map(it)
        )
    }

    private fun setUpCardStack() {
        // Callbacks are bound only when the concat adapter exists and the factory returns a
        // controller. After that, `bindCardStackFacade` wires the buttons and drag hints.
        concatAdapter?.let {
            cardStackFacadeFactory.create(context, cardStackView, it)
                ?.apply {
                    // Picks tap or swipe tracking from `actionTriggered`, resets the flag, stops
                    // the hints and adds the current listing to the wishlist.
                    setOnRightSwiped {
                        sendProductEvent(
                            if (actionTriggered) swipeToLikeTracker::trackTapToLike
                            else swipeToLikeTracker::trackSwipeToLike
                        )
                        actionTriggered = false
                        swipeToLikeAnimations.stopAnimations()
                        swipeToLikeViewModel.addCurrentToWishlist()
                    }
                    // Mirrors the right swipe but adds nothing to the wishlist.
                    setOnLeftSwiped {
                        sendProductEvent(
                            if (actionTriggered) swipeToLikeTracker::trackTapToDislike
                            else swipeToLikeTracker::trackSwipeToDislike
                        )
                        actionTriggered = false
                        swipeToLikeAnimations.stopAnimations()
                    }
                    // Reports the card's position among the listings of the product list.
                    setOnPositionChanged { position ->
                        val item = adapter.snapshot().items.getOrNull(position)
                        // Non-listing items are dropped before the lookup. For example, card 2
                        // holding X with a product list of [A, other, B, X] filters to [A, B, X]
                        // and gives 2. A card missing from the list, or an out-of-range position,
                        // gives -1.
                        swipeToLikeViewModel.bookmarkItemAt(
                            adapterProductList.snapshot().filterIsInstance<UiListing>().indexOf(item)
                        )
                    }

                    // Index 0 means the first card is showing, so the initial hint replays.
                    // `getOrNull` ignores positions outside the snapshot.
                    setOnCardAppeared { visibleIndex ->
                        if (visibleIndex == 0) {
                            swipeToLikeAnimations.startInitialAnimation()
                        }
                        adapter.snapshot().items.getOrNull(visibleIndex)?.let {
                            swipeToLikeViewModel.onItemSwiped(it)
                        }
                    }
                    // Reaching the end of the stack shows loading. Cancelling a drag hides the
                    // wishlist dialog.
                    setOnEndOfList(swipeToLikeViewModel::showLoading)
                    setOnCardCanceled(swipeToLikeViewModel::hideWishlistDialog)
                }?.also(::bindCardStackFacade)
        }
    }

    private fun setUpErrorScreen() {
        // Only set when the error screen exists. Retry re-attempts the failed paging load.
        errorScreen?.setButtonAction(adapter::retry)
    }

    private fun setUpAdapter() {
        concatAdapter = adapter.withLoadStateFooter(productListLoadStateFooterAdapter)
        observeCardPages(cardStackView)
        observePagingData()
        // On every load-state change, passes the source states together with the cards currently
        // loaded.
        loadStateListener = {
            swipeToLikeViewModel.updateLoadStates(it.source, adapter.snapshot().items)
        }
        adapter.addLoadStateListener(loadStateListener!!)
    }

    private fun observePagingData() {
        swipeToLikeViewModel.pagingData.observe(context) {
            adapterProductList.submitData(context.requireFragmentActivity().lifecycle, it)
        }
    }

    private fun sendProductEvent(
        trackEvent: (String, String) -> Unit
    ) {
        // A missing listing id or name is reported as an empty string.
        swipeToLikeViewModel.getCurrentListing().listItem.value.let {
            trackEvent(
                it?.listingId.orEmpty(),
                swipeToLikeViewModel.getCurrentListing().name.value.orEmpty()
            )
        }
    }

    private fun bindCardStackFacade(facade: CardStackController) {
        // A tap cancels pending hints and swipes programmatically, so `setOnRightSwiped` tracks it
        // as a tap.
        likeButton.setOnClickListener {
            actionTriggered = true
            swipeToLikeAnimations.clearDisposables()
            facade.swipeRight()
        }

        // Progress above 0.6 shows the like hint and stops the dislike hint. At or below 0.6 both
        // stop, so 0.7 shows the hint and 0.5 clears it.
        facade.setOnRightDragProgress { visibleProgress ->
            if (visibleProgress > VISIBLE_HINT_LIMIT) {
                swipeToLikeAnimations.stopDislikeAnimation()
                swipeToLikeAnimations.startLikeAnimation()
            } else {
                swipeToLikeAnimations.stopAnimations()
            }
        }

        // Mirror of the right-drag rule, using the dislike hint.
        facade.setOnLeftDragProgress { visibleProgress ->
            if (visibleProgress > VISIBLE_HINT_LIMIT) {
                swipeToLikeAnimations.stopLikeAnimation()
                swipeToLikeAnimations.startDislikeAnimation()
            } else {
                swipeToLikeAnimations.stopAnimations()
            }
        }

        // Mirrors the like button, swiping left.
        dislikeButton.setOnClickListener {
            actionTriggered = true
            swipeToLikeAnimations.clearDisposables()
            facade.swipeLeft()
        }
    }

    /**
     * Observes the card paging data and submits it to the [adapter].
     *
     * @param recyclerView the list view that displays the cards.
     */
    protected open fun observeCardPages(recyclerView: RecyclerView) {
        // Each emission replaces the card adapter's data, scoped to the activity lifecycle.
        swipeToLikeViewModel.getUiListingPagingData().observe(context) {
            adapter.submitData(context.requireFragmentActivity().lifecycle, it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setUpEndScreen(searchType: ListingReference) {
        // Restart scrolls back to the first card, redraws every card and reloads the same
        // reference from skip 0.
        endScreen?.setButtonAction {
            cardStackView.scrollToPosition(0)
            adapter.notifyDataSetChanged()
            swipeToLikeViewModel.loadProductList(searchType = searchType, skipListing = 0)
        }
    }

    private companion object {
        /**
         * Drag progress above this value shows a like or dislike hint.
         */
        const val VISIBLE_HINT_LIMIT = 0.6
    }
}
