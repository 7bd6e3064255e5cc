/*
 * Small View helpers: inflate a layout with this group as parent, without attaching unless asked,
 * and set padding or margins.
 */
package com.quatato.android.infrastructure.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(
  layoutId: Int,
  attachToRoot: Boolean = false,
): View {
  val layoutInflater = LayoutInflater.from(context)
  return layoutInflater.inflate(layoutId, this, attachToRoot)
}
fun View.setPadding(left: Int, top: Int, right: Int, bottom: Int) {
  // Resolves to View's own member setPadding, because Kotlin members take precedence over
  // extensions.
  setPadding(left, top, right, bottom)
}
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
  (this.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
    setMargins(left, top, right, bottom)
    // Margins are written into the existing params in place, so a layout pass is requested to
    // apply them; views without margin params are left untouched.
    requestLayout()
  }
}
