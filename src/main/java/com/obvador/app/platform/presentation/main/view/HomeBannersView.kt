/*
 * Builds and runs the home screen's banner list: it inflates a data-bound layout, finds the
 * refresh, list and shimmer views, and feeds a two-column grid RecyclerView from the view model's
 * banners stream. Banner items come from an adapter factory that routes deep-link taps to a
 * navigator and inner list scroll state back to the view model. Playback on visible holders is
 * stopped and restarted when scrolling settles, when the fragment back stack changes, and on host
 * lifecycle calls, always by walking the layout manager's visible range. inflate must run first,
 * since the other methods rely on the binding, views and layout manager it sets up; onRelease
 * tears these down.
 */
package com.obvador.app.platform.presentation.main.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.obvador.app.platform.BindingIds
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.main.banners.adapter.BaseBannerAdapter
import com.obvador.app.platform.presentation.main.banners.adapter.factory.BannerAdapterFactory
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.PlaybackBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.StoriesBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.model.BannerScrollListener
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselView
import com.obvador.app.platform.presentation.main.viewmodel.MainViewModel
import com.obvador.app.platform.presentation.system.MessageBinding
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.view.content.banner.model.BannerItem
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class HomeBannersView @Inject constructor(
  private val activity: Activity,
  private val swipeRefreshListener: SwipeRefreshLayout.OnRefreshListener,
  private val viewModel: MainViewModel,
  private val storiesCarouselViewModel: PoqStoriesCarouselView,
  private val storiesCarouselAdapter: RxListAdapter<UiStoryCarouselItem>,
  private val systemMessageHandler: MessageBinding
) : HomeView, KoinComponent {

  /**
   * Set by inflateLayout; reading root before inflate throws because the property is lateinit.
   */
  private lateinit var binding: ViewDataBinding

  /**
   * Looked up in bindViews and used only through safe calls, so a layout lacking one of these ids
   * just skips the related work.
   */
  private var swipeRefreshLayout: SwipeRefreshLayout? = null
  private var recyclerView: RecyclerView? = null
  private var shimmerLayout: ShimmerFrameLayout? = null

  /**
   * Null before setupBanners and after onRelease, which makes both holder walks return without
   * acting.
   */
  private var layoutManager: GridLayoutManager? = null
  private var scrollListener: RecyclerView.OnScrollListener? = null
  /**
   * Held so postLoadBanners and onRelease can unregister the exact instance that was added.
   */
  private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

  private val compositeDisposable = CompositeDisposable()

  /**
   * Koin resolves the navigator on first use, passing the activity as its parameter.
   */
  private val navigator: DeepLinkNavigator by inject { parametersOf(activity) }

  /**
   * Created on first access, which happens in setupBanners when it is set on the RecyclerView.
   */
  private val bannersAdapter: BaseBannerAdapter<BannerItem, *> by lazy {
    get<BannerAdapterFactory>().createAdapter(
      deepLinkAction = object : DeepLinkAction {
        override fun onDeepLink(deepLink: DeepLink) {
          navigator.navigate(activity, deepLink)
        }
      },
      storiesCarouselViewModel = storiesCarouselViewModel,
      adapter = storiesCarouselAdapter,
      updateListState = object : BannerScrollListener {
        override fun onBannerAction(id: String, state: LazyListState) {
          // Hands the inner list state to the view model under the banner's id.
          viewModel.update(id, state)
        }
      }
    )
  }

  private fun bindViews() {
    binding.root.run {
      swipeRefreshLayout = findViewById(ViewIds.swipeRefresh)
      recyclerView = findViewById(ViewIds.recyclerView)
      shimmerLayout = findViewById(ViewIds.shimmer)
    }
  }

  private fun postLoadBanners() {
    val supportFragmentManager = activity.requireFragmentActivity().supportFragmentManager
    // Removing the previous listener first keeps a repeated call from leaving two listeners
    // registered that would each stop and start playback.
    backStackListener?.let { supportFragmentManager.removeOnBackStackChangedListener(it) }
    // Every back stack change stops all visible playback holders; only when the stack is empty is
    // the first fully visible one restarted, so playback stays stopped while any entry remains.
    backStackListener = FragmentManager.OnBackStackChangedListener {
      forEachVisibleHolder(action = BannerStopOnRefresh)
      if (supportFragmentManager.backStackEntryCount == 0) {
        forEachVisibleHolder(
          fullyVisibleOnly = true,
          firstOnly = true,
          action = BannerStartOnRefresh
        )
      }
    }.also { supportFragmentManager.addOnBackStackChangedListener(it) }
  }

  private object BannerStopOnRefresh : (PlaybackBannerViewHolder) -> Unit {
    override fun invoke(it: PlaybackBannerViewHolder) {
      it.stopPlayback()
    }
  }

  private object BannerStartOnRefresh : (PlaybackBannerViewHolder) -> Unit {
    override fun invoke(it: PlaybackBannerViewHolder) {
      it.startPlayback()
    }
  }

  private fun configureSpanSize(layoutManager: GridLayoutManager) {
    // With 2 spans, an item whose adapter span size is 2 fills the row and one with 1 takes half;
    // the adapter is asked each time the grid lays out a position.
    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int = bannersAdapter.getSpanSize(position)
    }
  }

  private fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?) {
    // attachToRoot is false, so the caller decides where root is added.
    binding = DataBindingUtil.inflate(
      inflater,
      activity.resources.resolveResourceId(LayoutIds.homeBanners),
      container,
      false
    )

    binding.setBindingVariable(BindingIds.viewModel, viewModel)
    binding.setBindingVariable(BindingIds.systemMessageHandler, systemMessageHandler)
  }

  private fun setupBanners() {
    layoutManager = GridLayoutManager(activity, 2).also {
      configureSpanSize(it)
      recyclerView?.layoutManager = it
    }
    recyclerView?.adapter = bannersAdapter
    scrollListener = createScrollListener().also {
      recyclerView?.addOnScrollListener(it)
    }
    postLoadBanners()
    // Each emitted list goes to submitList; the subscription lives until compositeDisposable is
    // disposed in onRelease.
    viewModel.banners
      .subscribe { banners ->
        bannersAdapter.submitList(banners)
      }
      .addTo(compositeDisposable)
  }

  private fun setupRefresh() {
    swipeRefreshLayout?.setOnRefreshListener(swipeRefreshListener)
  }

  private fun createScrollListener(): RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      // Only when scrolling settles: stop every visible playback holder, then start the first
      // fully visible one, so at most one holder is started per settled scroll.
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        forEachVisibleHolder(action = BannerStopAnimation)
        forEachVisibleHolder(
          fullyVisibleOnly = true,
          firstOnly = true,
          action = BannerStartAnimation
        )
      }
    }
  }

  private object BannerStartAnimation : (PlaybackBannerViewHolder) -> Unit {
    override fun invoke(it: PlaybackBannerViewHolder) {
      it.startPlayback()
    }
  }

  private object BannerStopAnimation : (PlaybackBannerViewHolder) -> Unit {
    override fun invoke(it: PlaybackBannerViewHolder) {
      it.stopPlayback()
    }
  }

  /**
   * Unlike forEachVisibleHolder, walks every partially visible position and acts only on stories
   * holders; returns at once when layoutManager is null.
   */
  private fun forEachHolder(action: BannerHolderAction) {
    val layoutManager = layoutManager ?: return
    for (i in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
      val view = recyclerView?.findViewHolderForAdapterPosition(i)
      if (view is StoriesBannerViewHolder) {
        action(view)
      }
    }
  }

  private fun forEachVisibleHolder(
    fullyVisibleOnly: Boolean = false,
    firstOnly: Boolean = false,
    action: BannerAction
  ) {
    // Completely visible positions when fullyVisibleOnly, otherwise partially visible ones; a null
    // layoutManager ends the call.
    val firstValue = when (fullyVisibleOnly) {
      true -> layoutManager?.findFirstCompletelyVisibleItemPosition() ?: return
      else -> layoutManager?.findFirstVisibleItemPosition() ?: return
    }
    val lastValue = when (fullyVisibleOnly) {
      true -> layoutManager?.findLastCompletelyVisibleItemPosition() ?: return
      else -> layoutManager?.findLastVisibleItemPosition() ?: return
    }

    // Example: a banner taller than the screen at position 3 gives completely visible -1 and -1
    // but first and last visible both 3, so the range becomes 3..3. If positions 3 and 4 are both
    // cut off, the fallback is not taken and the range stays -1..-1.
    val first: Int
    val last: Int
    // Nothing completely visible: fall back to a single partially visible item
    if (firstValue == -1 && lastValue == -1 && layoutManager?.findFirstVisibleItemPosition() == layoutManager?.findLastVisibleItemPosition()) {
      first = layoutManager?.findFirstVisibleItemPosition() ?: return
      last = layoutManager?.findLastVisibleItemPosition() ?: return
    } else {
      first = firstValue
      last = lastValue
    }

    for (i in first..last) {
      // Positions without a bound holder are skipped.
      val holder = recyclerView?.findViewHolderForAdapterPosition(i) ?: continue
      if (holder is PlaybackBannerViewHolder) {
        action(holder)
        // With firstOnly the walk stops after the first playback holder, so non-playback items
        // before it are passed over rather than counted.
        if (firstOnly) break
      }
    }
  }

  private object BannerPlayOnPage : (PlaybackBannerViewHolder) -> Unit {
    override fun invoke(it: PlaybackBannerViewHolder) {
      it.setPlaybackEnabled(true)
    }
  }

  private object BannerStartOnResume : (PlaybackBannerViewHolder) -> Unit {
    override fun invoke(it: PlaybackBannerViewHolder) {
      it.startPlayback()
    }
  }

  private object BannerStartOnStop : (PlaybackBannerViewHolder) -> Unit {
    override fun invoke(it: PlaybackBannerViewHolder) {
      it.stopPlayback()
    }
  }

  private object BannerPauseOnPause : (StoriesBannerViewHolder) -> Unit {
    override fun invoke(it: StoriesBannerViewHolder) {
      it.onRecycled()
    }
  }

  private object BannerHolderRelease : (StoriesBannerViewHolder) -> Unit {
    override fun invoke(it: StoriesBannerViewHolder) {
      it.reset()
    }
  }

  override val root: View get() = binding.root

  override fun inflate(inflater: LayoutInflater, container: ViewGroup?) {
    // Order matters: the binding must exist before views are looked up, and the views before
    // refresh and list setup use them.
    inflateLayout(inflater, container)
    bindViews()

    setupRefresh()
    setupBanners()

    // Requested after setupBanners, so the banners subscription already exists when loading
    // starts.
    viewModel.loadBanners()
  }

  override fun onResume() {
    // Starts playback on the first fully visible playback holder.
    forEachVisibleHolder(true, true, BannerStartOnResume)
  }

  override fun scrollToPosition(position: Int) {
    // Any other position does nothing; this one enables playback on the first fully visible
    // playback holder.
    if (position == 24) {
      forEachVisibleHolder(fullyVisibleOnly = true, firstOnly = true, BannerPlayOnPage)
    }
  }

  override fun setStoryPosition(position: Int) {
    // Passes the same position to every visible stories holder.
    forEachHolder { it.setPosition(position) }
  }

  override fun startStories() {
    // Only the shimmer placeholder is affected here, not any holder.
    shimmerLayout?.startShimmer()
  }

  override fun pauseStories() {
    shimmerLayout?.stopShimmer()
  }

  override fun reselect() {
    // Calls onRecycled on each visible stories holder, then scrolls smoothly back to the top.
    forEachHolder(BannerPauseOnPause)
    recyclerView?.smoothScrollToPosition(0)
  }

  override fun onRelease() {
    viewModel.release()
    // Holders are reset while layoutManager is still set, because the walk returns early once it
    // is cleared below.
    forEachHolder(BannerHolderRelease)
    compositeDisposable.dispose()
    // Listeners are removed so the released list and fragment manager stop calling back into this
    // view.
    scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
    backStackListener?.let {
      activity.requireFragmentActivity().supportFragmentManager.removeOnBackStackChangedListener(it)
    }
    backStackListener = null
    layoutManager = null
    super.onRelease()
  }

  override fun activate() {
    // Stops playback on the first fully visible playback holder.
    forEachVisibleHolder(true, true, BannerStartOnStop)
  }
}

/**
 * Actions for stories holders, used by forEachHolder; BannerAction below targets playback holders
 * for forEachVisibleHolder.
 */
private typealias BannerHolderAction = (StoriesBannerViewHolder) -> Unit
private typealias BannerAction = (PlaybackBannerViewHolder) -> Unit
