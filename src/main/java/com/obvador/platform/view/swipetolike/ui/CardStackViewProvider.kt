/*
 * Finds the card stack under the swipe view by its id, each time it is invoked.
 */
package com.obvador.platform.view.swipetolike.ui

import com.obvador.platform.view.swipetolike.SwipeToLikeIds
import com.yuyakaido.android.cardstackview.CardStackView

internal class CardStackViewProvider(private val view: PoqSwipeToLikeView) : () -> CardStackView {
    override fun invoke(): CardStackView = view.findViewById(SwipeToLikeIds.cardStackView)
}
