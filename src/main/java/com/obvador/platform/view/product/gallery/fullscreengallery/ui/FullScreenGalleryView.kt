/*
 * Abstract full screen gallery container that is also a lifecycle observer; the hosting fragment
 * registers it and then calls initView to wire it up.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import com.obvador.core.ui.view.BasePoqFrameLayoutView

/**
 * Base for full screen gallery view.
 */
abstract class FullScreenGalleryView(context: Context, attrs: AttributeSet?) :
    BasePoqFrameLayoutView(context, attrs), DefaultLifecycleObserver {
    abstract fun initView()
}
