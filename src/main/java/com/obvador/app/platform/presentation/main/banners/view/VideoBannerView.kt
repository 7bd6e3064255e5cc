/*
 * Abstract base for video banner views: subclasses supply setup from a banner plus play, pause and
 * sound control, and it can be registered as a lifecycle observer through
 * DefaultLifecycleObserver.
 */
package com.obvador.app.platform.presentation.main.banners.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import com.obvador.core.ui.view.BasePoqFrameLayoutView
import com.obvador.platform.view.content.banner.model.BannerItem

abstract class VideoBannerView(context: Context, attrs: AttributeSet?) :
    BasePoqFrameLayoutView(context, attrs),
    DefaultLifecycleObserver {

    abstract fun play()

    abstract fun pause()

    abstract fun setSoundEnabled(enabled: Boolean)

    abstract fun setUp(videoBanner: BannerItem.Video)
}
