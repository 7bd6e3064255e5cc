/*
 * Builds the home screen's banner list. It inflates a data-bound layout, finds its child views,
 * wires swipe-to-refresh and feeds each list from the view model's banner stream into a two-column
 * grid whose adapter comes from a Koin-provided factory. inflate must run before any other member,
 * because it sets the binding, the views and the layout manager that every later call reads. Video
 * playback is driven by walking the view holders at the positions the layout manager reports as
 * visible. onRelease tears this down; the helpers then return early because the layout manager is
 * null.
 */
package com.obvador.app.client.view.main

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.obvador.app.client.domain.interactor.BannerClickTracker
import com.obvador.app.client.domain.model.FeaturedBanner
import com.obvador.app.client.view.banners.adapter.factory.BannerAdapterFactory
import com.obvador.app.client.view.banners.ui.QuatatoBannerView
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.main.banners.adapter.BaseBannerAdapter
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.PlaybackBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.StoriesBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.model.BannerScrollListener
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselView
import com.obvador.app.platform.presentation.main.view.HomeView
import com.obvador.app.platform.presentation.main.viewmodel.MainViewModel
import com.obvador.app.platform.presentation.system.MessageBinding
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.view.content.banner.model.BannerItem
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import com.store.liverpoolfc.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class HomeBannersView @Inject constructor(
    private val activity: Activity,
    private val swipeRefreshListener: OnRefreshListener,
    private val viewModel: MainViewModel,
    private val storiesCarouselViewModel: PoqStoriesCarouselView,
    private val storiesCarouselAdapter: RxListAdapter<UiStoryCarouselItem>,
    private val systemMessageHandler: MessageBinding,
    private val trackBannerClick: BannerClickTracker,
) : HomeView,
    KoinComponent {

    /**
     * Set only by inflateBinding, so reading root before inflate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewDataBinding
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var bannersRecyclerView: RecyclerView? = null
    private var placeholderView: ShimmerFrameLayout? = null
    private var thunderBannerView: QuatatoBannerView? = null
    private val disposables = CompositeDisposable()
    /**
     * Resolved from Koin on first use, with the activity passed as the injection parameter.
     */
    private val navigator: DeepLinkNavigator by inject { parametersOf(activity) }
    /**
     * Built on first access, which happens inside setupBannersRecycler. The callbacks route deep
     * links to the navigator, banner ids to click tracking, and carousel list-state updates to the
     * view model.
     */
    private val bannerAdapter: BaseBannerAdapter<BannerItem, ViewHolder> by lazy {
        get<BannerAdapterFactory>().createAdapter(
            deepLinkAction = object : DeepLinkAction {
                override fun onDeepLink(deepLink: DeepLink) = navigator.navigate(activity, deepLink)
            },
            trackDynamicYieldBanner = { bannerId -> trackDynamicYieldBanner(bannerId) },
            storiesCarouselViewModel = storiesCarouselViewModel,
            adapter = storiesCarouselAdapter,
            updateListState = object : BannerScrollListener {
                override fun onBannerAction(page: String, enter: LazyListState) = viewModel.update(page, enter)
            }
        )
    }
    private var scrollListener: OnScrollListener? = null
    private var layoutManager: GridLayoutManager? = null

    /**
     * Fields stay null if an id is missing from the layout, and every later use is null-safe, so
     * that part of the screen then does nothing.
     */
    private fun bindViews() {
        val view: View = binding.root
        swipeRefreshLayout = view.findViewById(R.id.fragment_home_swipe_refresh_layout)
        bannersRecyclerView = view.findViewById(R.id.fragment_home_banners_recycler_view)
        placeholderView = view.findViewById(R.id.fragment_home_banners_placeholder_view)
        thunderBannerView = view.findViewById(R.id.fragment_home_thunder_banner_view)
    }

    private fun setupThunderBanner() {
        thunderBannerView?.setup(
            FeaturedBanner("/home/banner-join-mylfc-cta")
        )
    }
    private fun setupRefreshListener() {
        swipeRefreshLayout?.setOnRefreshListener(swipeRefreshListener)
    }

    /**
     * Each row has 2 spans and the adapter picks each item's width. For example, a span size of 2
     * fills a row, while two items of size 1 share one.
     */
    private fun setupBannersRecycler() {
        layoutManager =
            GridLayoutManager(activity, 2)
                .apply {
                    setSpanSizeLookup(object : SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int =
                            bannerAdapter.getSpanSize(position)
                    })

                }
        bannersRecyclerView?.layoutManager = layoutManager
        bannersRecyclerView?.adapter = bannerAdapter
        scrollListener = createScrollListener()
        scrollListener?.let { bannersRecyclerView?.addOnScrollListener(it) }
        // The subscription is kept in disposables so onRelease can stop it. Each emitted list
        // replaces the adapter's current list.
        disposables.add(
            viewModel.banners
                .subscribe { bannerAdapter.submitList(it) }
        )
    }

    /**
     * attachToRoot is false, so the caller is responsible for adding root to a parent.
     */
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DataBindingUtil.inflate(
            inflater,
            activity.resources.resolveResourceId(R.layout.homeFragmentLayout),
            container,
            false
        )
        // Generated data binding variable ids for the view model and the system message handler.
        binding.setBindingVariable(11, viewModel)
        binding.setBindingVariable(6, systemMessageHandler)
    }

    /**
     * The order matters: views are looked up after the binding exists, and they are configured
     * before use. The banner stream is subscribed before loadBanners is called.
     */
    override fun inflate(layoutInflater: LayoutInflater, container: ViewGroup?) {
        inflateBinding(layoutInflater, container)
        bindViews()
        setupRefreshListener()
        setupBannersRecycler()
        setupThunderBanner()
        viewModel.loadBanners()
    }

    /**
     * Stops playback on the first fully visible playback holder only.
     */
    override fun activate() { forEachVisibleBanner(onlyFullyVisible = true, takeOnlyFirstVisible = true) { it.stopPlayback() } }

    /**
     * Only position 24 enables playback on the first fully visible playback holder; any other
     * value is ignored.
     */
    override fun scrollToPosition(pos: Int) {
        when (pos) {
            24 -> forEachVisibleBanner(onlyFullyVisible = true, takeOnlyFirstVisible = true) { it.setPlaybackEnabled(true) }
            else -> Unit
        }
    }

    override fun onResume() {
        forEachVisibleBanner(onlyFullyVisible = true, takeOnlyFirstVisible = true) { it.stopPlayback() }
    }

    override val root: View get() = binding.root

    /**
     * Only stops the placeholder shimmer; the carousel itself is not touched.
     */
    override fun pauseStories() {
        placeholderView?.stopShimmer()
    }

    override fun startStories() {
        placeholderView?.startShimmer()
    }

    /**
     * Applies the position to every stories holder in the visible range.
     */
    override fun setStoryPosition(position: Int) {
        forEachVisibleHolder {
            it.setPosition(position)
        }
    }

    /**
     * Resets visible stories holders before scrolling, while they are still attached at their
     * current positions.
     */
    override fun reselect() {
        forEachVisibleHolder { it.reset() }
        bannersRecyclerView?.smoothScrollToPosition(0)
    }

    /**
     * After dispose, the CompositeDisposable also disposes anything added later, so tracking calls
     * after release are cancelled at once. Setting layoutManager to null makes both visibility
     * helpers return without work.
     */
    override fun onRelease() {
        viewModel.release()
        forEachVisibleHolder { it.onRecycled() }
        disposables.dispose()
        scrollListener?.let { bannersRecyclerView?.removeOnScrollListener(it) }
        layoutManager = null
        super.onRelease()
    }

    private fun forEachVisibleHolder(
        pair: (StoriesBannerViewHolder) -> Unit
    ) {
        // When nothing is visible, both positions are -1, so the loop visits only position -1.
        val layoutManager = layoutManager ?: return
        val from: Int = layoutManager.findFirstVisibleItemPosition()
        val to: Int = layoutManager.findLastVisibleItemPosition()
        for (i in from..to) {
            bannersRecyclerView
                ?.findViewHolderForAdapterPosition(i)
                ?.also { holder ->
                    if (holder is StoriesBannerViewHolder)
                        pair(holder)
                }
        }
    }

    private fun forEachVisibleBanner(
        onlyFullyVisible: Boolean = false,
        takeOnlyFirstVisible: Boolean = false,
        pair: (PlaybackBannerViewHolder) -> Unit,
    ) {
        val layoutManager = layoutManager ?: return
        // Fully visible bounds are tried first. They are -1 when no item is completely on screen,
        // for example when a single banner is taller than the viewport.
        val preferredFrom = if (onlyFullyVisible) {
            layoutManager.findFirstCompletelyVisibleItemPosition()
        } else {
            layoutManager.findFirstVisibleItemPosition()
        }
        val preferredTo = if (onlyFullyVisible) {
            layoutManager.findLastCompletelyVisibleItemPosition()
        } else {
            layoutManager.findLastVisibleItemPosition()
        }
        // The fallback applies only when no item is fully visible and exactly one item is partly
        // visible. For example, if item 3 is taller than the screen, the range becomes 3..3. If
        // items 3 and 4 are both partly visible, the range stays -1..-1 and no holder is found.
        val from: Int = if (preferredFrom == -1 && preferredTo == -1 && layoutManager.findFirstVisibleItemPosition() == layoutManager.findLastVisibleItemPosition()) {
             layoutManager.findFirstVisibleItemPosition()
        } else {
            preferredFrom
        }
        val to: Int = if (preferredFrom == -1 && preferredTo == -1 && layoutManager.findFirstVisibleItemPosition() == layoutManager.findLastVisibleItemPosition()) {
            layoutManager.findLastVisibleItemPosition()
        } else {
            preferredTo
        }
        // Holders that are not PlaybackBannerViewHolder are skipped. With takeOnlyFirstVisible,
        // the return inside the inline also exits the whole function after the first match.
        for (i in from..to) {
            bannersRecyclerView
                ?.findViewHolderForAdapterPosition(i)
                ?.also { holder ->
                    (holder as? PlaybackBannerViewHolder)
                        ?.also(pair)
                        ?.also { if (takeOnlyFirstVisible) return }
                }
        }
    }

    /**
     * Acts only when scrolling settles. It first starts playback on every partly visible playback
     * holder, then stops the first fully visible one.
     */
    private fun createScrollListener() = object : OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    forEachVisibleBanner(
                        pair = { holder -> holder.startPlayback() },
                    )
                    forEachVisibleBanner(
                        onlyFullyVisible = true,
                        takeOnlyFirstVisible = true,
                        pair = { holder -> holder.stopPlayback() },
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Each tracking call is added to disposables, so onRelease cancels any that are still running.
     */
    private fun trackDynamicYieldBanner(placement: String) {
        disposables.add(
            trackBannerClick.track(placement)
                .subscribe()
        )
    }
}
