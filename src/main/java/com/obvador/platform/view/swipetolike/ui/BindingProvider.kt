package com.obvador.platform.view.swipetolike.ui

import androidx.databinding.ViewDataBinding
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.view.swipetolike.R

internal class BindingProvider(private val view: PoqSwipeToLikeView) : () -> ViewDataBinding {
    /**
     * Runs once, through the lazy binding, so the layout is inflated into the view on first use.
     */
    override fun invoke(): ViewDataBinding = view.inflateBinding(R.layout.swipe_to_like_view)
}
