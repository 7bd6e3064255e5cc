/*
 * Draws a two-thumb slider over evenly spaced ticks and lets touches move either thumb. Thumb
 * positions are kept as tick indices with leftIndex never above rightIndex; xOf turns an index
 * into a pixel x and indexAt turns an x back into the nearest index. On touch down the nearer
 * thumb is chosen, then each move or up goes through setRangeIndices, which checks the indices,
 * redraws and notifies the listener.
 */
package com.obvador.platform.core.ui.rangebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A bar of [tickCount] ticks with two thumbs; dragging a thumb moves it from tick to tick and
 * tells the listener the tick indices of both thumbs.
 */
class RangeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    fun interface OnRangeBarChangeListener {
        fun onRangeChangeListener(rangeBar: RangeBar?, leftThumbIndex: Int, rightThumbIndex: Int)
    }

    private val density = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 4 * density }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; strokeWidth = 4 * density }
    /**
     * With a density of 2 the radius is 24px, so onMeasure asks for a height of 72px.
     */
    private val thumbRadius = 12 * density
    private var listener: OnRangeBarChangeListener? = null
    /**
     * Null when no drag is under way; true or false while the left or right thumb is being
     * dragged.
     */
    private var draggingLeft: Boolean? = null

    var tickCount: Int = 2
        set(value) {
            // At least two ticks, so tickCount - 1 is never zero in xOf and indexAt. Thumbs are
            // pulled inside the new count, for example 10 ticks with thumbs at 3 and 8 cut to 5
            // gives 3 and 4, and the listener is not told.
            field = value.coerceAtLeast(2)
            leftIndex = leftIndex.coerceIn(0, field - 1)
            rightIndex = rightIndex.coerceIn(leftIndex, field - 1)
            invalidate()
        }

    var leftIndex: Int = 0
        private set

    var rightIndex: Int = 1
        private set

    fun setOnRangeBarChangeListener(listener: OnRangeBarChangeListener?) {
        this.listener = listener
    }

    /**
     * Places both thumbs; indices outside the ticks, or a left index past the right one, are refused.
     */
    fun setRangeIndices(leftThumbIndex: Int, rightThumbIndex: Int) {
        // Equal indices pass; for 5 ticks (2, 2) is accepted while (3, 1) or (0, 5) throws
        // IllegalArgumentException.
        require(leftThumbIndex in 0 until tickCount && rightThumbIndex in leftThumbIndex until tickCount) {
            "Thumb indices $leftThumbIndex, $rightThumbIndex are outside 0..${tickCount - 1}"
        }
        leftIndex = leftThumbIndex
        rightIndex = rightThumbIndex
        invalidate()
        // Called on every accepted placement, including those made by dragging.
        listener?.onRangeChangeListener(this, leftIndex, rightIndex)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Three thumb radii tall; resolveSize honours an exact or at-most height from the parent.
        val height = (thumbRadius * 3).roundToInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    private fun xOf(index: Int): Float {
        val start = paddingLeft + thumbRadius
        val end = width - paddingRight - thumbRadius
        // With no padding, width 300 and radius 24, start is 24 and end 276, so on 5 ticks index 2
        // lands at 24 + 252 * 2 / 4 = 150.
        return start + (end - start) * index / (tickCount - 1)
    }

    private fun indexAt(x: Float): Int {
        val start = paddingLeft + thumbRadius
        val end = width - paddingRight - thumbRadius
        // A view too narrow for the thumbs would give a zero or negative span here.
        if (end <= start) return 0
        // Rounds to the nearest tick: with the numbers above, x 100 gives 76 / 252 * 4 ≈ 1.21, so
        // tick 1; touches past either end clamp to the first or last tick.
        return (((x - start) / (end - start)) * (tickCount - 1)).roundToInt().coerceIn(0, tickCount - 1)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        // The full bar is drawn first in light grey, then the selected span and both thumbs in
        // dark grey on top of it.
        canvas.drawLine(xOf(0), y, xOf(tickCount - 1), y, barPaint)
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, rangePaint)
        canvas.drawCircle(xOf(leftIndex), y, thumbRadius, rangePaint)
        canvas.drawCircle(xOf(rightIndex), y, thumbRadius, rangePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb is picked; on a tie, including both thumbs on one tick, the
                // left one wins.
                draggingLeft = abs(event.x - xOf(leftIndex)) <= abs(event.x - xOf(rightIndex))
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // A move or up without a preceding down in this view is not handled.
                var left = draggingLeft ?: return false
                val index = indexAt(event.x)
                // When both thumbs share a tick, the drag direction decides which one moves, so
                // they can be pulled apart either way.
                if (leftIndex == rightIndex && index != leftIndex) {
                    left = index < leftIndex
                    draggingLeft = left
                }
                // A thumb never passes the other, and an unchanged index skips setRangeIndices, so
                // the listener is not called again for the same tick.
                if (left && index != leftIndex && index <= rightIndex) {
                    setRangeIndices(index, rightIndex)
                } else if (!left && index != rightIndex && index >= leftIndex) {
                    setRangeIndices(leftIndex, index)
                }
                if (event.actionMasked == MotionEvent.ACTION_UP) draggingLeft = null
            }
            MotionEvent.ACTION_CANCEL -> draggingLeft = null
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }
}
