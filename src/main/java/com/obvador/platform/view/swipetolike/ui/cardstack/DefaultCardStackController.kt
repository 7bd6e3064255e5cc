/*
 * Adapts a CardStackView to CardStackController. Construction installs a CardStackLayoutManager
 * and the adapter on the view and observes the adapter. Layout-manager events and adapter changes
 * are then turned into calls to the stored callbacks. Swiping is enabled and disabled through the
 * layout manager's scroll flags. Card disappearance and item insertion toggle these flags, and
 * swipeLeft and swipeRight check them before animating. All callbacks start null, so events that
 * fire before registration are dropped.
 */
package com.obvador.platform.view.swipetolike.ui.cardstack

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.swipetolike.SwipeToLikeIds
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting

/**
 * Default implementation of [CardStackController].
 */
internal class DefaultCardStackController(
    context: Context,
    private val cardStackView: CardStackView,
    private val adapter: RecyclerView.Adapter<*>
) : CardStackController {

    /**
     * Each field holds at most one listener. Its setter replaces the previous one.
     */
    private var onPositionChanged: ((Int) -> Unit)? = null
    private var onRightDragProgress: ((Float) -> Unit)? = null
    private var onLeftDragProgress: ((Float) -> Unit)? = null
    private var onLeftSwiped: (() -> Unit)? = null
    private var onRightSwiped: (() -> Unit)? = null
    private var onEndOfList: (() -> Unit)? = null
    private var onCardCanceled: (() -> Unit)? = null
    private var onCardAppeared: ((Int) -> Unit)? = null

    /**
     * The listener reads the callback fields only when an event fires, so callbacks registered
     * after construction still take effect.
     */
    val layoutManager = CardStackLayoutManager(context, createListener())

    /**
     * The view setup must follow layoutManager's initialiser, which runs first because Kotlin runs
     * initialisers in declaration order.
     */
    init {
        cardStackView.layoutManager = layoutManager
        cardStackView.adapter = adapter
        observeAdapter(adapter)
    }

    private fun createListener() =
        object : CardStackListener {
            override fun onCardSwiped(direction: Direction?) {
                // Only Right and Left reach a callback; any other or null direction is ignored.
                when (direction) {
                    Direction.Right -> onRightSwiped?.invoke()
                    Direction.Left -> onLeftSwiped?.invoke()
                    else -> Unit
                }
            }

            override fun onCardDragging(direction: Direction?, ratio: Float) {
                when (direction) {
                    Direction.Right -> onRightDragProgress?.invoke(ratio)
                    Direction.Left -> onLeftDragProgress?.invoke(ratio)
                    else -> Unit
                }
            }

            override fun onCardDisappeared(view: View?, position: Int) {
                // A view whose id is SwipeToLikeIds.cardItem re-enables swiping and reports its
                // position. Any other view, including null, disables swiping and reports a cancel.
                if (view?.id == SwipeToLikeIds.cardItem) {
                    setInteractionEnabled(interactionEnabled = true)
                    onPositionChanged?.invoke(position)
                } else {
                    setInteractionEnabled(interactionEnabled = false)
                    onCardCanceled?.invoke()
                }
            }

            override fun onCardRewound() {}

            override fun onCardAppeared(view: View?, position: Int) {
                if (view?.id == SwipeToLikeIds.cardItem) {
                    onCardAppeared?.invoke(position)
                }
                // This check is independent of the view id. For example, position 9 with itemCount
                // 10 reports end of list.
                if (position == adapter.itemCount - 1) {
                    onEndOfList?.invoke()
                }
            }

            override fun onCardCanceled() {}
        }

    private fun observeAdapter(adapter: RecyclerView.Adapter<*>) {
        adapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    // Inserted items turn swiping back on, undoing a disable caused by a non-card
                    // view disappearing, and report the current top position.
                    setInteractionEnabled(interactionEnabled = true)
                    onPositionChanged?.invoke(layoutManager.topPosition)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    super.onItemRangeRemoved(positionStart, itemCount)
                    // After a removal, a topPosition equal to itemCount means no card remains at
                    // the top. For example, top 5 with 5 items reports end of list.
                    if (layoutManager.topPosition == adapter.itemCount) {
                        onEndOfList?.invoke()
                    }
                }
            }
        )
    }

    /**
     * Both axes follow the same flag, but swipeLeft and swipeRight read only the horizontal one.
     */
    private fun setInteractionEnabled(interactionEnabled: Boolean) {
        layoutManager.setCanScrollHorizontal(interactionEnabled)
        layoutManager.setCanScrollVertical(interactionEnabled)
    }

    private fun swipe(direction: Direction) {
        // The swipe animation setting is replaced before every programmatic swipe, so each call
        // uses its own direction.
        layoutManager.setSwipeAnimationSetting(SwipeAnimationSetting.Builder().setDirection(direction).build())
        cardStackView.swipe()
    }

    override fun setOnPositionChanged(callback: (Int) -> Unit) {
        onPositionChanged = callback
    }

    override fun swipeRight() {
        // Programmatic swipes are dropped while layoutManager.canScrollHorizontally() is false.
        if (layoutManager.canScrollHorizontally()) {
            swipe(Direction.Right)
        }
    }

    override fun setOnRightDragProgress(callback: (Float) -> Unit) {
        onRightDragProgress = callback
    }

    override fun setOnLeftDragProgress(callback: (Float) -> Unit) {
        onLeftDragProgress = callback
    }

    override fun swipeLeft() {
        if (layoutManager.canScrollHorizontally()) {
            swipe(Direction.Left)
        }
    }

    override fun setOnLeftSwiped(callback: () -> Unit) {
        onLeftSwiped = callback
    }

    override fun setOnRightSwiped(callback: () -> Unit) {
        onRightSwiped = callback
    }

    override fun setOnEndOfList(callback: () -> Unit) {
        onEndOfList = callback
    }

    override fun setOnCardCanceled(callback: () -> Unit) {
        onCardCanceled = callback
    }

    override fun setOnCardAppeared(callback: (Int) -> Unit) {
        onCardAppeared = callback
    }
}
