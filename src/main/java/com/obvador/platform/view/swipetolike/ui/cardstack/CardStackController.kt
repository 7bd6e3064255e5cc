package com.obvador.platform.view.swipetolike.ui.cardstack

/**
 * Contract for driving a swipeable card stack. Callers register callbacks for position, drag,
 * swipe, cancel, appearance and end-of-list events, and can trigger a left or right swipe.
 */
internal interface CardStackController {

    fun setOnPositionChanged(callback: (Int) -> Unit)

    fun setOnRightDragProgress(callback: (Float) -> Unit)

    fun setOnLeftDragProgress(callback: (Float) -> Unit)

    fun setOnLeftSwiped(callback: () -> Unit)

    fun setOnRightSwiped(callback: () -> Unit)

    fun setOnEndOfList(callback: () -> Unit)

    fun setOnCardCanceled(callback: () -> Unit)

    fun setOnCardAppeared(callback: (Int) -> Unit)

    fun swipeRight()

    fun swipeLeft()

}
