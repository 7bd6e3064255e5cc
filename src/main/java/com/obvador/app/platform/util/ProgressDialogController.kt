package com.obvador.app.platform.util

import android.app.Activity
import android.app.ProgressDialog
import androidx.annotation.StringRes

/**
 * Controller to display and dismiss a Progress Dialog linked to a
 * given Activity
 * @param activity [Activity]
 */
class ProgressDialogController(private val activity: Activity) {

    /**
     * We lazy the progress instantiation dialog to postpone its
     * instantiation until its needed
     */
    private val progressDialogLazy = lazy { ProgressDialog(this.activity) }
    /**
     * Progress dialog getter
     * @return [ProgressDialog]
     */
    private val progressDialog: ProgressDialog get() = progressDialogLazy.value

    /**
     * Display the progress dialog
     * @param stringMessageId [StringRes] to parse for the dialog message
     */
    fun showProgress(@StringRes stringMessageId: Int) {
        // The first call creates the dialog. Later calls reuse the same instance and only replace
        // its message.
        progressDialog.setMessage(activity.getString(stringMessageId))
        progressDialog.show()
    }

    /**
     *  Dismiss a previously displayed dialog
     */
    fun dismiss() {
        // If showProgress was never called, this still creates the dialog through the lazy getter
        // and then dismisses it.
        progressDialog.dismiss()
    }

}
