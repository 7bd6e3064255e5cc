/*
 * Shows a single alert dialog saying the SDK is either unconfigured or misconfigured, chosen from
 * the current state store contents. When the dialog is dismissed, the activity finishes itself and
 * dispatches CloseInvalidMessageAction so the state no longer asks for the message.
 */
package com.quatato.android.infrastructure.configuration

import com.quatato.sdk.state.state
import androidx.appcompat.app.AppCompatActivity
import com.quatato.ServiceLocator
import com.quatato.StringRes
import com.quatato.android.infrastructure.features.pokerchip.PokerchipAction
import com.quatato.utils.AlertDialog2

/**
 * Displays an [AlertDialog] with an invalid configuration message
 *
 * When this [AlertDialog] is dismissed, it will clear the message facilitating the dismissal of this
 * "empty" [Activity]
 */
class InvalidConfigurationAlertDialogActivity: AppCompatActivity() {

    /**
     * Lazy, so ServiceLocator is queried on first use rather than when the activity is
     * constructed.
     */
    private val stateStore by lazy { ServiceLocator.getStateStore() }

    private val logger by lazy { ServiceLocator.getLogger() }

    /**
     * Set before show is called. onStart checks it so a restart does not open a second dialog.
     */
    private var dialog: AlertDialog2? = null

    override fun onBackPressed() {
        super.onBackPressed()
        dialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) return

        try {
            val dismissText = ""
            var title: String
            var message: String
            val okText = resources.getString(StringRes.th_button_ok)

            // The state is read once, when the dialog is first built.
            if (isUnconfigured(stateStore.state)) {
                title = resources.getString(StringRes.th_missing_initialization_parameters_title)
                message = resources.getString(StringRes.th_missing_initialization_parameters_message)
            } else {
                title = resources.getString(StringRes.th_invalid_initialization_parameters_title)
                message = resources.getString(StringRes.th_invalid_initialization_parameters_message)
            }

            val alertDialog = AlertDialog2(title, message, okText, dismissText).apply {
                setFinishOnTouchOutside(false)
                // On dismissal, this finishes the activity and clears the message from the state.
                setOnDismissListener { onDialogDismissed(this@InvalidConfigurationAlertDialogActivity) }
            }
            dialog = alertDialog
            alertDialog.show(this)
        } catch (exception: Exception) {
            // If the failure happens before the dialog field is set, the next onStart tries again.
            logger.error(exception)
        }
    }

    private fun onDialogDismissed(activity: InvalidConfigurationAlertDialogActivity) {
        // Avoids calling finish again when the dismissal comes from the activity already
        // finishing.
        if (activity.isFinishing.not()) {
            activity.finish()
        }

        // Dispatched on every dismissal, whether or not this call finished the activity.
        activity.stateStore.dispatch(PokerchipAction.CloseInvalidMessageAction)
    }
}
