package com.obvador.app.client.view.banners.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obvador.app.client.data.model.BannerCustomData
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.PlaybackBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction
import com.obvador.app.platform.presentation.main.banners.view.VideoBannerView
import com.obvador.app.platform.presentation.main.banners.viewmodel.BannerVideoViewModel
import com.obvador.platform.view.content.banner.model.BannerItem
import com.store.liverpoolfc.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * View holder custom that manages binding on its item view
 *
 * - Set the lifecycle owner needed to observe properties
 * - Set listener to detect where user has clicked on
 */
class VideoBannerViewHolder(
    view: View,
    private val deepLinkAction: DeepLinkAction,
    private val trackDynamicYieldBanner: (decisionId: String) -> Unit
) : PlaybackBannerViewHolder(view), KoinComponent {

    /**
     * Resolved lazily, on first use in init, with the item view's context as the injection
     * parameter.
     */
    private val viewModel: BannerVideoViewModel by inject {
        parametersOf(itemView.context)
    }

    private val binding = DataBindingUtil.bind<ViewDataBinding>(view)

    /**
     * BannerAdapter inflates the row with a plain LayoutInflater, so the holder binds it (the row's
     * layout is a binding layout).
     */
    init {
        // data binding variable id of the view model
        binding?.setVariable(11, viewModel)
    }

    /**
     * Bind a new banner item with the current view holder
     */
    override fun bind(uiBanner: BannerItem.Video) {
        // The owner is set before the video is shown, so the binding can observe the view model's
        // properties.
        binding?.lifecycleOwner = itemView.context.lifecycleOwner
        viewModel.showBannerVideo(uiBanner)
        // Applies the bindings at once so a recycled holder does not briefly show the previous
        // video.
        binding?.executePendingBindings()
        // The listener is replaced on each bind so it refers to the current item.
        binding?.root?.findViewById<VideoBannerView>(R.id.banner_video)?.setOnClickListener {
            onBannerClick(uiBanner, it)
        }
    }

    /**
     * The view is looked up on each call, so this does nothing when the binding or the view is
     * absent.
     */
    override fun startPlayback() {
        binding?.root?.findViewById<VideoBannerView>(R.id.banner_video)?.play()
    }

    /**
     * Pauses rather than releasing the player, and is a no-op when the view is absent.
     */
    override fun stopPlayback() {
        binding?.root?.findViewById<VideoBannerView>(R.id.banner_video)?.pause()
    }

    /**
     * Maps enabled onto the video view's sound setting.
     */
    override fun setPlaybackEnabled(enabled: Boolean) {
        binding?.root?.findViewById<VideoBannerView>(R.id.banner_video)?.setSoundEnabled(enabled)
    }

    /**
     * Managed when the user click on some banner
     */
    private fun onBannerClick(uiBanner: BannerItem.Video, view: View) {
        (uiBanner.videoData.customData as? BannerCustomData)?.let { customData ->
            if (customData.isDynamicYieldBanner) {
                // Tracking runs only for Dynamic Yield videos that have a decision id, and always
                // before the click is handled.
                customData.decisionId?.let { trackDynamicYieldBanner(it) }
            }
        }
        // Runs on every click, even when the custom data is absent or of another type.
        viewModel.onBannerVideoClicked(uiBanner, deepLinkAction)
    }
}
