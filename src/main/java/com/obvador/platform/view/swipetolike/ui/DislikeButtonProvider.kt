/*
 * Finds the view with the nopeButton id under the swipe view on each invoke.
 */
package com.obvador.platform.view.swipetolike.ui

import android.view.View
import com.obvador.platform.view.swipetolike.R

internal class DislikeButtonProvider(private val view: PoqSwipeToLikeView) : () -> View {
    override fun invoke(): View = view.findViewById(R.id.nopeButton)
}
