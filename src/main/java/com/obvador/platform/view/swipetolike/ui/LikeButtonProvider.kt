/*
 * Finds the view with the likeButton id under the swipe view on each invoke.
 */
package com.obvador.platform.view.swipetolike.ui

import android.view.View
import com.obvador.platform.view.swipetolike.R

internal class LikeButtonProvider(private val view: PoqSwipeToLikeView) : () -> View {
    override fun invoke(): View = view.findViewById(R.id.likeButton)
}
