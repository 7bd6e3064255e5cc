/*
 * Implements PokerchipView by keeping a TextView chip on the activity bound last and passing taps
 * and long taps to the presenter. visible and sdkMode are kept in fields, so a chip built by a
 * later bindActivity starts with the latest values, and the setters also update the current chip
 * by posting to it. Dialogs use the bound activity through a weak reference and do nothing once it
 * is gone.
 */
package com.quatato.android.infrastructure.features.pokerchip

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.quatato.android.infrastructure.configuration.InvalidConfigurationAlertDialogActivity
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import java.lang.ref.WeakReference

/**
 * The pokerchip itself: a small label over the current activity's content that shows the SDK
 * mode; taps go to the presenter, which it attaches itself to.
 */
class PokerchipPresenterDecorator(private val presenter: PokerchipPresenterBase) : PokerchipView {

    /**
     * Held weakly so the decorator does not keep a finished activity alive.
     */
    private var activity = WeakReference<Activity>(null)
    private var chip: TextView? = null
    /**
     * Kept across rebinding and starts hidden.
     */
    private var visible = false
    private var sdkMode: SdkMode? = null

    init {
        // Attaching during construction lets the presenter call back before bindActivity; while
        // chip is still null, only the fields change.
        presenter.attach(this)
    }

    override fun bindActivity(activity: Activity?) {
        // The old chip leaves its parent first, so a rebind never leaves two chips, and this
        // happens even when the new activity is null.
        removeChip()
        this.activity = WeakReference(activity)
        // With no content view no chip is made, but the activity is still held for dialogs.
        val content = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        chip = TextView(activity).apply {
            setPadding(24, 12, 24, 12)
            setBackgroundColor(0xCC000000.toInt())
            setTextColor(0xFFFFFFFF.toInt())
            // Takes the remembered visibility and mode, so a new chip matches the latest setter
            // calls.
            visibility = if (visible) View.VISIBLE else View.GONE
            text = sdkMode?.name
            setOnClickListener { presenter.tap() }
            setOnLongClickListener {
                presenter.longTap()
                // Returning true consumes the long click.
                true
            }
        }
        // Anchored to the bottom-end corner of the content view.
        content.addView(chip, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END
        ))
    }

    override fun setVisible(visible: Boolean) {
        this.visible = visible
        // post runs the update on the view's UI thread, and chip is read again there in case
        // removeChip cleared it in the meantime.
        chip?.post { chip?.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    override fun setSdkMode(sdkMode: SdkMode) {
        this.sdkMode = sdkMode
        // Uses the same pattern as setVisible; with no chip, only the field is kept.
        chip?.post { chip?.text = sdkMode.name }
    }

    override fun showPermissionsDialog() {
        val current = activity.get() ?: return
        // The dialog is built on the UI thread. OK asks the presenter for the required
        // permissions, and Cancel only closes the dialog.
        current.runOnUiThread {
            AlertDialog.Builder(current)
                .setMessage("Allow the SDK to draw over other apps")
                .setPositiveButton(android.R.string.ok) { _, _ -> presenter.requestRequiredPermissions() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    override fun setPermissionsRequestVisible(visible: Boolean) {
        // Only true opens the dialog; false does not close one already shown.
        if (visible) showPermissionsDialog()
    }

    override fun showInvalidConfigDialog() {
        val current = activity.get() ?: return
        // Starts a separate activity rather than showing a dialog on the bound one.
        current.startActivity(Intent(current, InvalidConfigurationAlertDialogActivity::class.java))
    }

    /**
     * Removes the chip, then detaches from the presenter; the weak activity reference stays as it
     * was.
     */
    override fun destroy() {
        removeChip()
        presenter.detach()
    }

    private fun removeChip() {
        // A chip without a parent is simply dropped.
        chip?.let { (it.parent as? ViewGroup)?.removeView(it) }
        chip = null
    }
}
