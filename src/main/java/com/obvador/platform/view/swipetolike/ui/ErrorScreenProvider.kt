/*
 * Finds the ErrorScreen under the swipe view by id, and a layout without one yields null.
 */
package com.obvador.platform.view.swipetolike.ui

import com.obvador.core.ui.view.screen.ErrorScreen
import com.obvador.platform.view.swipetolike.R

internal class ErrorScreenProvider(private val view: PoqSwipeToLikeView) : () -> ErrorScreen? {
    override fun invoke(): ErrorScreen? = view.findViewById(R.id.errorScreen)
}
