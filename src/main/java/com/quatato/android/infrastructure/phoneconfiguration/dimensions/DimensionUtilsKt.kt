/*
 * Collects a snapshot of an activity's screen geometry: status bar, content view, action bar,
 * window insets, visible frame, display size, window flags and navigation bar. getDimensions
 * drives it, first awaiting getViewBounds and then getViewSize on the content view, then posting
 * to the main looper to read the remaining values and build one Dimensions. Each suspending helper
 * resumes its continuation at most once, and only while it is active, and passes any thrown error
 * on to the caller. Missing system resources or bars become null, 0 or -9999999, depending on the
 * helper.
 */
package com.quatato.android.infrastructure.phoneconfiguration.dimensions

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads the full physical display size through getRealSize and passes y before x, the same
 * height-then-width order used for view sizes below.
 */
private fun Activity.getDisplaySize(): Rectangle =
        this
                .windowManager
                .defaultDisplay.let { display ->
                    Point().also { display.getRealSize(it) }
                }.let {
                    Rectangle(it.y, it.x)
                }

/**
 * Suspends until the view's posted runnable reads its size; a null view resumes at once with null.
 * With measured true it returns the values from the last measure pass, otherwise the laid-out
 * height and width.
 */
suspend fun getViewSize(view: View?, measured: Boolean = true): Rectangle? =
        suspendCancellableCoroutine { continuation ->
            if (view == null) {
                // The isActive checks keep a cancelled caller from being resumed.
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            } else {
                // Reading inside post runs on the view's UI thread after the messages already
                // queued, and the caller stays suspended until then.
                view.post {
                    try {
                        (if (measured) {
                            Rectangle(view.measuredHeight, view.measuredWidth)
                        } else {
                            Rectangle(view.height, view.width)
                        }).also { rect ->
                            if (continuation.isActive) {
                                continuation.resume(rect)
                            }
                        }
                    } catch (t: Throwable) {
                        // An error thrown while reading is rethrown in the caller's coroutine
                        // rather than on the UI thread.
                        if (continuation.isActive) {
                            continuation.resumeWithException(t)
                        }
                    }
                }
            }
        }

/**
 * Uses the same post-and-resume pattern as getViewSize but yields the view's edges relative to its
 * parent. It calls the Bounds constructor directly, so inverted edges are kept rather than turned
 * into null. It checks isActive first, so a cancelled caller posts nothing.
 */
suspend fun getViewBounds(view: View?) = suspendCancellableCoroutine<Bounds?> { continuation ->
    if (continuation.isActive) {
        if (view == null) {
            continuation.resume(null)
        } else {
            view.post {
                try {
                    Bounds(view.top, view.bottom, view.left, view.right).let { bounds ->
                        if (continuation.isActive) {
                            continuation.resume(bounds)
                        }
                    }
                } catch (t: Throwable) {
                    if (continuation.isActive) {
                        continuation.resumeWithException(t)
                    }
                }
            }
        }
    }
}

/**
 * Builds the full Dimensions for an activity, or returns null when activity is null. The content
 * bounds and size are awaited one after the other before the main-looper part starts, so the
 * content data is fixed before the other values are read.
 */
suspend fun getDimensions(activity: Activity?): Dimensions? =
        activity?.let {
            (getContentView(it)?.let { getViewBounds(it) } to getContentView(it)?.let { getViewSize(it) }).let { it ->
                ContentDimensionData(it.first, it.second)
            }
        }.let { contentDimensions ->
            suspendCancellableCoroutine<Dimensions?> { continuation ->
                if (activity == null) {
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                } else {
                    try {
                        // Posting to a main-looper Handler runs the reads below on the UI thread
                        // even when getDimensions is called elsewhere. The outer try passes on
                        // anything thrown while posting, and the inner try passes on anything
                        // thrown while reading.
                        Handler(Looper.getMainLooper()).post {
                            try {
                                // The status bar entry spans from 0 to the status bar height, so a
                                // height of 63 gives top 0, bottom 63. When the resource is
                                // missing, bottom becomes -9999999, below top 0, so createBounds
                                // returns null while the rectangle still gets -9999999.
                                Dimensions(
                                        ViewDimensionsAlt(
                                                createBounds(top = 0, bottom = activity.getStatusBarHeight() ?: -9999999),
                                                Rectangle(activity.getStatusBarHeight() ?: -9999999)
                                        ),
                                        contentDimensions,
                                        ActionBarDimensionData(
                                                activity.run {
                                                    // AppCompat activities read the support action bar
                                                    // and other activities the platform one; in both
                                                    // cases the bounds start at the status bar height.
                                                    if (this is AppCompatActivity) {
                                                        getAppCompatActionBarBounds()
                                                    } else {
                                                        getStatusAndActionBarBounds()
                                                    }
                                                },
                                                activity.run {
                                                    if (this is AppCompatActivity) {
                                                        getAppCompatActionBarRectangle()
                                                    } else {
                                                        getActionBarRectangle()
                                                    }
                                                }
                                        ),
                                        activity.getWindowInsets(),
                                        activity.getWindowVisibleFrameBounds(),
                                        activity.getDisplaySize().let {
                                            // The display entry sits at the origin: a height of
                                            // 2400 and a width of 1080 give top 0, bottom 2400,
                                            // left 0, right 1080.
                                            ViewDimensions(
                                                    createBounds(0, it?.height ?: -9999999, 0, it?.width ?: -9999999),
                                                    it
                                            )
                                        },
                                        activity.window.attributes.flags,
                                        BottomNavigationBarDimensionData(
                                                null,
                                                activity.getNavigationBarSize()
                                        )
                                ).also {
                                    if (continuation.isActive) {
                                        continuation.resume(it)
                                    }
                                }
                            } catch (t: Throwable) {
                                if (continuation.isActive) {
                                    continuation.resumeWithException(t)
                                }
                            }
                        }
                    } catch (t: Throwable) {
                        if (continuation.isActive) {
                            continuation.resumeWithException(t)
                        }
                    }
                }
            }
        }

/**
 * Unlike the status bar, a missing navigation_bar_height resource gives a Rectangle of 0 rather
 * than null, because getIdentifier returns 0 for an unknown name. The value comes from a system
 * dimension resource, so it does not show whether the bar is visible.
 */
private fun Activity.getNavigationBarSize(): Rectangle =
        this.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                .let { Rectangle(if (it > 0) this.resources.getDimensionPixelSize(it) else 0) }

/**
 * Finds the android.R.id.content container inside the decor view; the result is null when the
 * activity, its window or that view is absent.
 */
private fun getContentView(activity: Activity?): View? = getDecorView(activity)?.findViewById(android.R.id.content)

private fun getDecorView(activity: Activity?): View? = activity?.window?.decorView

/**
 * Returns the system status_bar_height dimension in pixels, or null when the id lookup returns 0.
 */
private fun Activity.getStatusBarHeight(): Int? =
        this.resources.getIdentifier("status_bar_height", "dimen", "android")
                .let {
                    if (it > 0) {
                        this.resources.getDimensionPixelSize(it)
                    } else {
                        null
                    }
                }

/**
 * The bounds run from the status bar height to that height plus the support action bar height, so
 * 63 and 147 give top 63, bottom 210. With no support action bar the bottom falls to 0, so
 * createBounds returns null whenever the status bar height is above 0.
 */
private fun AppCompatActivity.getAppCompatActionBarBounds(): Bounds? =
        (getStatusBarHeight() ?: 0).let { statusBarHeight ->
            getAppCompatActionBarRectangle()?.let { (it.height ?: 0) + statusBarHeight }.let { actionBarEnd ->
                createBounds(statusBarHeight, actionBarEnd ?: 0)
            }
        }

/**
 * Captures only the platform action bar's height, and returns null when the activity has none.
 */
private fun Activity.getActionBarRectangle(): Rectangle? =
        actionBar?.let {
            Rectangle(it.height)
        }

/**
 * Does the same as getActionBarRectangle but for the AppCompat support action bar.
 */
private fun AppCompatActivity.getAppCompatActionBarRectangle(): Rectangle? =
        supportActionBar?.let {
            Rectangle(it.height)
        }

/**
 * Fills a Rect with the decor view's visible display frame, the window area not covered by system
 * windows.
 */
private fun Activity.getWindowVisibleFrameBounds(): Bounds? =
        getDecorView(this)?.let { view ->
            val rectangle = Rect()
            view.getWindowVisibleDisplayFrame(rectangle)
            // This applies only on API 30 and above: a frame whose top is 0 and a status bar of 63
            // give top 63. A missing status bar resource leaves the top at 0.
            if (Build.VERSION.SDK_INT > 29) {
                if (rectangle.top == 0) {
                    getStatusBarHeight()?.let {
                        // Frame starts at the top edge - add the status bar height
                        rectangle.top = rectangle.top + it
                    }
                }
            }
            // If the added status bar height pushes top past bottom, createBounds returns null.
            createBounds(rectangle.top, rectangle.bottom, rectangle.left, rectangle.right)
        }

/**
 * Works like getAppCompatActionBarBounds with the platform action bar: top is the status bar
 * height or 0, bottom adds the action bar height, and with no action bar the bottom is 0.
 */
private fun Activity.getStatusAndActionBarBounds(): Bounds? = (getStatusBarHeight() ?: 0).let { statusBarHeight ->

    getActionBarRectangle()?.let { (it.height ?: 0) + statusBarHeight }.let { actionBarEnd ->
        createBounds(statusBarHeight, actionBarEnd ?: 0)
    }
}

/**
 * Returns null when the decor view is not attached and so has no root insets; the Insets arguments
 * follow the order top, bottom, left, right.
 */
private fun Activity.getWindowInsets(): Insets? =
        getDecorView(this)?.rootWindowInsets?.let { insets ->
            if (Build.VERSION.SDK_INT < 30) {
                Insets(
                        insets.stableInsetTop,
                        insets.stableInsetBottom,
                        insets.stableInsetLeft,
                        insets.stableInsetRight
                )
            } else {
                Insets(
                        insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).top,
                        insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).bottom,
                        insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).left,
                        insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).right
                )
            }
        }
