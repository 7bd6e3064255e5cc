// Stand-in for card-stack-view's CardStackView, written for this project (the library is not served):
// a RecyclerView whose CardStackLayoutManager stacks and swipes the cards.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /** No fling: a released card is swiped away or brought back by the layout manager. */
    override fun fling(velocityX: Int, velocityY: Int) = false

    /** Swipes the top card away as the layout manager's swipe animation setting says. */
    fun swipe() {
        (layoutManager as? CardStackLayoutManager)?.swipeTopCard()
    }
}
