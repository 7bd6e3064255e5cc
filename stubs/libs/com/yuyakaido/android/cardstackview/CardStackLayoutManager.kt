// Stand-in for card-stack-view's CardStackLayoutManager, written for this project (the library is not
// served). It stacks the cards one behind the other, lets the top card be dragged, and on release
// swipes it away past the threshold or brings it back; a swipe can also be started from code.
package com.yuyakaido.android.cardstackview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class CardStackLayoutManager(
    context: Context,
    private val listener: CardStackListener
) : RecyclerView.LayoutManager() {

    var topPosition = 0
        private set

    private var canScrollHorizontal = true
    private var canScrollVertical = true
    private var swipeAnimationSetting = SwipeAnimationSetting.Builder().build()
    private var dragX = 0f
    private var dragY = 0f
    private var animator: ValueAnimator? = null
    private var appearedPosition = RecyclerView.NO_POSITION
    private var recyclerView: RecyclerView? = null
    private val stackOffset = context.resources.displayMetrics.density * STACK_OFFSET_DP

    fun setCanScrollHorizontal(canScroll: Boolean) {
        canScrollHorizontal = canScroll
    }

    fun setCanScrollVertical(canScroll: Boolean) {
        canScrollVertical = canScroll
    }

    fun setSwipeAnimationSetting(setting: SwipeAnimationSetting) {
        swipeAnimationSetting = setting
    }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    override fun canScrollHorizontally() = canScrollHorizontal && topPosition < itemCount

    override fun canScrollVertically() = canScrollVertical && topPosition < itemCount

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        animator?.cancel()
        recyclerView = null
    }

    override fun scrollToPosition(position: Int) {
        animator?.cancel()
        topPosition = position.coerceIn(0, itemCount)
        appearedPosition = RecyclerView.NO_POSITION
        dragX = 0f
        dragY = 0f
        requestLayout()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        topPosition = topPosition.coerceIn(0, state.itemCount)
        // The deepest card is added first, so the top card is drawn over the others.
        for (position in min(topPosition + VISIBLE_COUNT, state.itemCount) - 1 downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        }
        placeCards()
        reportAppeared()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (animator != null || topPosition >= state.itemCount) return 0
        // The card follows the finger, which moves against the scroll.
        dragX -= dx
        placeCards()
        listener.onCardDragging(if (dragX < 0) Direction.Left else Direction.Right, ratio())
        return dx
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (animator != null || topPosition >= state.itemCount) return 0
        // Unlike the library, which reports a vertical drag to onCardDragging as Top or Bottom,
        // this stub moves the card up or down but tells the listener nothing.
        dragY -= dy
        placeCards()
        return dy
    }

    override fun onScrollStateChanged(state: Int) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || animator != null) return
        if (abs(dragX) >= width * SWIPE_THRESHOLD && width > 0) {
            swipe(if (dragX < 0) Direction.Left else Direction.Right, SETTLE_DURATION_MS)
        } else if (dragX != 0f || dragY != 0f) {
            settleBack()
        }
    }

    /** Swipes the top card away as the swipe animation setting says; CardStackView.swipe() calls it. */
    internal fun swipeTopCard() {
        if (animator == null && topPosition < itemCount) {
            swipe(swipeAnimationSetting.direction, swipeAnimationSetting.duration)
        }
    }

    private fun swipe(direction: Direction, duration: Long) {
        val startX = dragX
        // Any direction but Left swipes right here, so Top or Bottom in the animation setting
        // still sends the card to the right; the library swipes those vertically, and it applies
        // the setting's interpolator, which this stub ignores.
        val endX = (if (direction == Direction.Left) -1.5f else 1.5f) * width.coerceAtLeast(1)
        animate(duration, { fraction -> dragX = startX + (endX - startX) * fraction }) {
            val swipedView = findViewByPosition(topPosition)
            val swipedPosition = topPosition
            topPosition++
            dragX = 0f
            dragY = 0f
            listener.onCardSwiped(direction)
            listener.onCardDisappeared(swipedView, swipedPosition)
            requestLayout()
        }
    }

    private fun settleBack() {
        val startX = dragX
        val startY = dragY
        animate(SETTLE_DURATION_MS, { fraction ->
            dragX = startX * (1 - fraction)
            dragY = startY * (1 - fraction)
        }) {
            listener.onCardCanceled()
        }
    }

    private fun animate(duration: Long, step: (Float) -> Unit, end: () -> Unit) {
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener {
                step(it.animatedFraction)
                placeCards()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                    step(1f)
                    end()
                }
            })
            start()
        }
    }

    private fun ratio() = if (width == 0) 0f else min(abs(dragX) / (width * SWIPE_THRESHOLD), 1f)

    /** The top card moves and tilts with the drag; the cards behind come forward as it leaves. */
    private fun placeCards() {
        val progress = ratio()
        for (index in 0 until childCount) {
            val view = getChildAt(index) ?: continue
            val depth = getPosition(view) - topPosition
            if (depth == 0) {
                view.translationX = dragX
                view.translationY = dragY
                view.rotation = if (width == 0) 0f else MAX_ROTATION * dragX / width
                view.scaleX = 1f
                view.scaleY = 1f
            } else {
                val step = depth - progress
                view.translationX = 0f
                view.translationY = stackOffset * step
                view.rotation = 0f
                view.scaleX = 1f - SCALE_STEP * step
                view.scaleY = 1f - SCALE_STEP * step
            }
        }
    }

    private fun reportAppeared() {
        if (topPosition >= itemCount || topPosition == appearedPosition) return
        appearedPosition = topPosition
        val position = topPosition
        // Reported after the layout pass, so the listener may change the adapter.
        recyclerView?.post { listener.onCardAppeared(findViewByPosition(position), position) }
    }

    /**
     * These values are fixed in this stub, whereas the library lets the app set the visible count,
     * swipe threshold, maximum rotation, scale step and stack offset through setters on the layout
     * manager.
     */
    private companion object {
        const val VISIBLE_COUNT = 3
        const val SWIPE_THRESHOLD = 0.3f
        const val MAX_ROTATION = 20f
        const val SCALE_STEP = 0.05f
        const val STACK_OFFSET_DP = 8f
        const val SETTLE_DURATION_MS = 200L
    }
}
