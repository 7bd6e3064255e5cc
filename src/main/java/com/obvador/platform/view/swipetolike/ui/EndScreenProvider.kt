package com.obvador.platform.view.swipetolike.ui

import com.obvador.core.ui.view.screen.EmptyScreen
import com.obvador.platform.view.swipetolike.R

/**
 * The screen shown once every card has been swiped.
 */
internal class EndScreenProvider(private val view: PoqSwipeToLikeView) : () -> EmptyScreen? {
    override fun invoke(): EmptyScreen? = view.findViewById(R.id.emptyScreen)
}
