/*
 * Infers whether the soft keyboard is showing on each global layout pass by comparing the root
 * view's height with the window's visible frame. It reports only changes of state to the optional
 * listener, passing the hidden height when the keyboard appears. The instance has to be registered
 * as a global layout listener for passes to reach it.
 */
package com.quatato.android.infrastructure.features.login

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

internal class KeyboardVisibilityDetector(
   private val activityRootView: View,
   private val listener: KeyboardVisibilityListener?
) : ViewTreeObserver.OnGlobalLayoutListener {
   private val visibleFrame = Rect()
   private var keyboardVisible: Boolean = false

   override fun onGlobalLayout() {
      // The 148dp threshold becomes pixels on each pass; at density 2.0 that is 296px.
      val visibleHeightThreshold = TypedValue.applyDimension(
         TypedValue.COMPLEX_UNIT_DIP,
         VISIBLE_HEIGHT_THRESHOLD,
         activityRootView.resources.displayMetrics
      ).toInt()

      activityRootView.getWindowVisibleDisplayFrame(visibleFrame)

      // For example, a 2000px root with a 1300px visible frame gives 700, which passes 296 and
      // reports shown with 700.
      val heightDiff = activityRootView.rootView.height - (visibleFrame.bottom - visibleFrame.top)

      val isShowing = heightDiff >= visibleHeightThreshold

      // keyboardVisible starts false, so passes with the keyboard hidden stay silent until it has
      // first been shown.
      if (isShowing == keyboardVisible) {
         return
      }

      keyboardVisible = isShowing
      if (isShowing) {
         listener?.onKeyboardShown(heightDiff)
      } else {
         listener?.onKeyboardHidden()
      }
   }

   internal interface KeyboardVisibilityListener {
      fun onKeyboardShown(height: Int)
      fun onKeyboardHidden()
   }

   companion object {
      private const val VISIBLE_HEIGHT_THRESHOLD = 148f
   }
}
