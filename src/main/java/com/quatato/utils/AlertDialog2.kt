/*
 * Builds a new platform AlertDialog on each show from the constructor's texts and the options set
 * beforehand. The cancelable and touch-outside options are read only in show, so changing them
 * afterwards affects only the next show.
 */
package com.quatato.utils

import android.app.Activity
import android.app.AlertDialog
import android.widget.ProgressBar

/**
 * The SDK's dialog: a message with up to two buttons, or, with no title and message, a progress
 * spinner. It is built when shown, on the given activity.
 */
class AlertDialog2 @JvmOverloads constructor(
    private val title: String? = null,
    private val message: String? = null,
    private val primaryButtonText: String? = null,
    private val secondaryButtonText: String? = null
) {
    private var cancelable = false
    private var cancelOnTouchOutside = true
    private var onDismiss: (() -> Unit)? = null
    /**
     * Holds only the dialog from the latest show, so isShowing and dismiss never reach a dialog
     * from an earlier call.
     */
    private var dialog: AlertDialog? = null

    var activity: Activity? = null
        private set

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun setFinishOnTouchOutside(finish: Boolean) {
        cancelOnTouchOutside = finish
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    fun show(activity: Activity) {
        this.activity = activity
        val builder = AlertDialog.Builder(activity).setCancelable(cancelable)
        if (title == null && message == null) {
            builder.setView(ProgressBar(activity))
        } else {
            builder.setTitle(title).setMessage(message)
        }
        if (!primaryButtonText.isNullOrEmpty()) builder.setPositiveButton(primaryButtonText) { d, _ -> d.dismiss() }
        if (!secondaryButtonText.isNullOrEmpty()) builder.setNegativeButton(secondaryButtonText) { d, _ -> d.dismiss() }
        // The listener reads onDismiss when the dialog closes, so a listener set after show still
        // runs, and so does a button tap, since both buttons dismiss.
        builder.setOnDismissListener { onDismiss?.invoke() }
        dialog = builder.create().apply {
            // Touch outside cancels only when both options allow it: with setCancelable(false) and
            // the default cancelOnTouchOutside of true, this is false.
            setCanceledOnTouchOutside(cancelable && cancelOnTouchOutside)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
