/*
 * Shows and hides one progress dialog for the given activity. The dialog is built lazily on first
 * use and reused by every later call.
 */
package com.obvador.app.platform.presentation.system

import android.app.Activity
import android.app.ProgressDialog
import javax.inject.Inject

class ProgressDialogDisplay @Inject constructor(activity: Activity) : ProgressDisplay {

    private val progressDialogLazy = lazy { ProgressDialog(activity) }
    private val progressDialog: ProgressDialog
        get() = progressDialogLazy.value

    override fun showProgress(message: String) {
        // Stops the back key from closing the dialog.
        progressDialog.setCancelable(false)
        progressDialog.setMessage(message)
        progressDialog.show()
    }

    override fun dismiss() {
        progressDialog.dismiss()
    }

}
