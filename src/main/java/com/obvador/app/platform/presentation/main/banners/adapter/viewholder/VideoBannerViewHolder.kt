/*
 * Binds a video banner row through data binding to a view model obtained from Koin, and controls
 * playback on the row's VideoBannerView. The view model is declared lazy with the row's context as
 * its parameter, but the init block reads it, so it is resolved as soon as the holder is built.
 * bind sets the lifecycle owner, hands the banner to the view model, flushes pending bindings and
 * then wires the click. The playback methods find the child view by id and forward play, pause and
 * sound.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction
import com.obvador.app.platform.presentation.main.banners.view.VideoBannerView
import com.obvador.app.platform.presentation.main.banners.viewmodel.BannerVideoViewModel
import com.obvador.platform.view.content.banner.model.BannerItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class VideoBannerViewHolder(private val view: View, private val deepLinkAction: DeepLinkAction) :
    PlaybackBannerViewHolder(view),
    KoinComponent {
    private val bannerVideoViewModel: BannerVideoViewModel by lazy {
        get(
            parameters = { parametersOf(view.context) },
        )
    }

    /**
     * Nullable, so every use below goes through ?. and is skipped when no binding exists.
     */
    private val binding: ViewDataBinding? =
        DataBindingUtil.bind(view)

    init {
        binding?.setVariable(BR.viewModel, bannerVideoViewModel)
    }

    override fun bind(uiBanner: BannerItem.Video) {
        binding?.lifecycleOwner = view.context.lifecycleOwner
        bannerVideoViewModel.showBannerVideo(uiBanner)
        // Applies the view model's new state now instead of on the next frame, before the click
        // listener is attached.
        binding?.executePendingBindings()
        // The listener captures this banner, so each bind replaces it with one for the current
        // item.
        binding?.root?.findViewById<VideoBannerView>(ViewIds.videoBannerView)?.setOnClickListener {
            bannerVideoViewModel.onBannerVideoClicked(
                uiBanner,
                deepLinkAction
            )
        }
    }

    override fun startPlayback() {
        binding?.root?.findViewById<VideoBannerView>(ViewIds.videoBannerView)?.play()
    }

    override fun stopPlayback() {
        binding?.root?.findViewById<VideoBannerView>(ViewIds.videoBannerView)?.pause()
    }

    override fun setPlaybackEnabled(enabled: Boolean) {
        binding?.root?.findViewById<VideoBannerView>(ViewIds.videoBannerView)?.setSoundEnabled(enabled)
    }
}
