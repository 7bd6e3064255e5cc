package com.obvador.platform.view.wishlistv3.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import org.koin.core.component.KoinComponent

/**
 * The wishlist screen's view as its fragment sees it: it follows the fragment's lifecycle, starts
 * with [initialize] and goes back to its top with [scrollToTop].
 */
abstract class WishlistView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), DefaultLifecycleObserver, KoinComponent {

    abstract fun initialize()

    abstract fun scrollToTop()
}
