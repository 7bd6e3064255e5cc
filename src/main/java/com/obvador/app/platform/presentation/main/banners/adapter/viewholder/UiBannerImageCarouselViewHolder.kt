package com.obvador.app.platform.presentation.main.banners.adapter.viewholder

import android.view.View
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.platform.ComposeView
import com.obvador.app.platform.domain.analytics.v2.CarouselTracker
import com.obvador.app.platform.presentation.main.banners.model.BannerScrollListener
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction
import com.obvador.platform.core.ui.compose.PoqTheme
import com.obvador.platform.view.content.banner.model.BannerItem
import com.obvador.platform.view.content.banner.ui.ImageCarousel

/**
 * Implementation of [UiBannerViewHolder].
 *
 * Renders a [BannerItem.ImageCarousel] in the given [rootView].
 *
 * @param rootView           view used to render the banner
 * @param deepLinkAction     callback used to notify clicks
 * @param updateListState    callback used to update list state
 * @param uiComponentsTracker tracker notified of carousel item taps
 */
open class UiBannerImageCarouselViewHolder(
    private val rootView: View,
    private val deepLinkAction: DeepLinkAction,
    private val updateListState: BannerScrollListener,
    private val uiComponentsTracker: CarouselTracker,
) : UiBannerViewHolder(rootView) {

    /**
     * rootView must be a ComposeView, otherwise the cast throws ClassCastException.
     */
    override fun bind(uiBanner: BannerItem.ImageCarousel) {
        (rootView as ComposeView).setContent {
            // A state already stored on the item is reused so the scroll position survives
            // rebinding. Otherwise a new one is remembered and reported by banner id so it can be
            // kept.
            val listState = uiBanner.listState ?: rememberLazyListState().also {
                updateListState.onBannerAction(uiBanner.id, it)
            }
            PoqTheme {
                ImageCarousel(
                    state = listState,
                    imageCarousel = uiBanner,
                    onClick = {
                        uiComponentsTracker.trackCarouselImageTap(uiBanner.title, it.title)
                        it.deepLink?.apply {
                            // Reached only when the tapped item has a deep link; the tap is
                            // tracked either way.
                            deepLinkAction.onDeepLink(this)
                        }
                    }
                )
            }
        }
    }
}
