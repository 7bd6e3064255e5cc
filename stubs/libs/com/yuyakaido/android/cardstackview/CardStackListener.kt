// Stand-in for card-stack-view's CardStackListener, written for this project (the library is not
// served).
package com.yuyakaido.android.cardstackview

import android.view.View

interface CardStackListener {

    /** The top card is being dragged; ratio runs from 0 to 1, where 1 is the swipe threshold. */
    fun onCardDragging(direction: Direction?, ratio: Float)

    fun onCardSwiped(direction: Direction?)

    /** The stand-in has no rewind, so this is never called. */
    fun onCardRewound()

    /** The top card was let go short of the threshold and went back. */
    fun onCardCanceled()

    fun onCardAppeared(view: View?, position: Int)

    fun onCardDisappeared(view: View?, position: Int)
}
