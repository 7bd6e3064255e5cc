package com.obvador.platform.view.swipetolike.ui

/**
 * Each invoke builds a new SwipeHintAnimator from the view's context, like button, dislike button
 * and card stack.
 */
internal class SwipeHintAnimatorProvider(private val view: PoqSwipeToLikeView) : () -> SwipeHintAnimator {

    @Suppress("MaxLineLength")
    override fun invoke() = SwipeHintAnimator(view.context, LikeButtonProvider(view)(), DislikeButtonProvider(view)(), CardStackViewProvider(view)())

}
