@file:JvmName("ActivityExtensionsKt")

package com.obvador.platform.core.ui

import android.app.Activity
import android.content.pm.PackageManager
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import com.obvador.core.presentation.R

/**
 * Makes the window of this activity ignore touch events.
 */
fun Activity.disableUserInteraction() {
    // The flag is passed as both value and mask, so only FLAG_NOT_TOUCHABLE changes. Nothing here
    // clears it again.
    window.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}

/**
 * overridePendingTransition only takes effect when called right after startActivity or finish.
 */
fun Activity.pushScreenTransition() {
    overridePendingTransition(R.anim.push_enter, R.anim.push_exit)
}

fun Activity.popScreenTransition() {
    overridePendingTransition(R.anim.pop_enter, R.anim.pop_exit)
}

fun Activity.presentModalTransition() {
    overridePendingTransition(R.anim.modal_present_enter, R.anim.modal_present_exit)
}

fun Activity.dismissModalTransition() {
    overridePendingTransition(R.anim.modal_dismiss_enter, R.anim.modal_dismiss_exit)
}

/**
 * Top view group.
 */
val Activity.contentViewGroup: ViewGroup?
    get() = findViewById<ViewGroup>(android.R.id.content)
        ?.getChildAt(0) as? ViewGroup

/**
 * Gets the Activity Label.
 */
val Activity.activityLabel: String
    get() {
        return try {
            // loadLabel falls back to the application label when the activity declares none.
            val activityInfo = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
            activityInfo.loadLabel(packageManager).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            // A failed lookup is logged and yields an empty label rather than throwing.
            Log.e("Poq Activity", e.toString(), e)
            ""
        }
    }

/**
 * Sets the toolbar title of this activity to the label from the manifest.
 */
private fun AppCompatActivity.setToolbarTitle() {
    // Nothing is set when the activity has no support action bar.
    supportActionBar?.title = activityLabel
}

/**
 * Configures the support action bar with the title and the default back icon.
 */
fun AppCompatActivity.setupDefaultToolbar() {
    // All four setups set the title first and differ only in icon kind and color.
    setToolbarTitle()
    supportActionBar?.setBackNavigation(this, R.color.toolbar_icon)
}

/**
 * Configures the support action bar with the title and a back icon of the given color.
 */
fun AppCompatActivity.setupToolbarWithBackIcon(@ColorRes iconColor: Int) {
    setToolbarTitle()
    supportActionBar?.setBackNavigation(this, iconColor)
}

/**
 * Configures the support action bar with the title and the default close icon.
 */
fun AppCompatActivity.setupToolbarWithCloseIcon() {
    setToolbarTitle()
    supportActionBar?.setCloseNavigation(this, R.color.toolbar_icon)
}

/**
 * Configures the support action bar with the title and a close icon of the given color.
 */
fun AppCompatActivity.setupToolbarWithCloseIconRes(@ColorRes closeIconColor: Int) {
    setToolbarTitle()
    supportActionBar?.setCloseNavigation(this, closeIconColor)
}
