package com.obvador.app.platform.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

/**
 * A layout whose content can be pulled down to go back: the listener hears how far the pull has
 * gone and when it went far enough; a shorter pull springs back.
 */
class SwipeBackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Hears the pull: [onSwipeBackScrolled] while it moves, [onSwipeBackFinished] once the content
     * has left the screen.
     */
    interface OnSwipeBackListener {
        fun onSwipeBackScrolled(percentScroll: Float, percentFinish: Float)
        fun onSwipeBackFinished()
    }

    private var listener: OnSwipeBackListener? = null
    private var enablePullToBack = true

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = enablePullToBack

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int) = top.coerceIn(0, height)

        override fun getViewVerticalDragRange(child: View) = height

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            val percent = if (height == 0) 0f else abs(top).toFloat() / height
            listener?.onSwipeBackScrolled(percent, (percent / FINISH_FRACTION).coerceAtMost(1f))
            if (top >= height) listener?.onSwipeBackFinished()
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val finish = releasedChild.top > height * FINISH_FRACTION
            dragHelper.settleCapturedViewAt(0, if (finish) height else 0)
            invalidate()
        }
    })

    fun setOnSwipeBackListener(listener: OnSwipeBackListener) {
        this.listener = listener
    }

    fun setEnablePullToBack(enable: Boolean) {
        enablePullToBack = enable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        enablePullToBack && dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }

    private companion object {
        /** How far, as a share of the height, the content must be pulled for the pull to finish. */
        const val FINISH_FRACTION = 0.3f
    }
}
