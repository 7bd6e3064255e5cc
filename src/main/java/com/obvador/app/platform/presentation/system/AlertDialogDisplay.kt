package com.obvador.app.platform.presentation.system

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.obvador.app.platform.model.DialogMessage
import com.obvador.core.presentation.CoreColors
import com.obvador.core.presentation.R

/**
 * Every dialog is built on [activity]; a null callback means the positive button only closes the
 * dialog.
 */
class AlertDialogDisplay(private val activity: Activity) : DialogDisplay {

    /**
     * Shows a dialog. It is assumed that [builder] is already configured.
     *
     * @param builder Dialog builder
     * @return Shown dialog
     *
     */
    private fun showBuilder(builder: AlertDialog.Builder): AlertDialog {
        val dialog = builder.create()

        // A finishing activity can no longer host a window, so the dialog is still created and
        // returned but not shown.
        if (!activity.isFinishing) {
            dialog.show()
            // AlertDialog buttons exist only after show() creates the views, so colouring has to
            // follow show().
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(
                            activity,
                            CoreColors.positiveButton))
        }

        return dialog
    }


    /**
     * Sets the properties of a dialog.
     *
     * @param title Dialog title
     * @param message Dialog main message
     * @param positiveButtonText Positive button text
     * @param callback Callback for the positive button click
     *
     */
    private fun buildDialog(title: String, message: String,
                            positiveButtonText: String, callback: (() -> Unit)?): AlertDialog.Builder {

        val builder = createBuilder()
        builder.setTitle(title).setMessage(message)

        setPositiveButton(builder, positiveButtonText, callback)

        return builder
    }

    private fun setNegativeButton(builder: AlertDialog.Builder, text: String) {
        // The listener does nothing; AlertDialog dismisses itself after any button click.
        builder.setNegativeButton(text, {di , i -> noOpClickListener(di, i)})
    }

    /**
     * Click button listener that does nothing, only dismisses the dialog.
     *
     */
    private fun noOpClickListener(di: DialogInterface, i: Int) {}

    private fun setPositiveButton(builder: AlertDialog.Builder,
                                  text: String, callback: (() -> Unit)?) {

        // The callback runs on click, and the dialog closes on its own either way.
        builder.setPositiveButton(text, {di, i -> invokeCallback(callback, di, i)})
    }

    private fun invokeCallback(callback: (() -> Unit)?, di: DialogInterface, i: Int) {

        if (callback != null) {
            callback()
        }
    }

    /**
     * Shows a two button dialog.
     *
     * @param title Dialog title
     * @param message Dialog message
     * @param positiveButtonText Positive button text
     * @param negativeButtonText Negative button text
     * @param callback Callback for the positive button
     *
     */
    private fun showDialogWithNegative(title: String, message: String,
                                       positiveButtonText: String,
                                       negativeButtonText: String,
                                       callback: (() -> Unit)?): AlertDialog {

        val builder = buildDialog(title, message, positiveButtonText, callback)
        setNegativeButton(builder, negativeButtonText)

        val dialog = showBuilder(builder)
        // Same guard as showBuilder: the negative button exists only if the dialog was shown.
        if (!activity.isFinishing) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(
                            activity,
                            CoreColors.negativeButton))
        }

        return dialog
    }

    override fun showError(message: String) {

        val title = activity.getString(R.string.title_error)
        val positiveButtonText = activity.getString(R.string.action_ok)

        // The title and button text come from string resources; showMessage passes a null
        // callback, so OK only closes the dialog.
        showMessage(DialogMessage(title, message, positiveButtonText))
    }

    override fun createBuilder(): AlertDialog.Builder {
        return AlertDialog.Builder(activity)
    }

    override fun showMessage(dialogMessage: DialogMessage) {
        show(
                dialogMessage.title,
                dialogMessage.message,
                dialogMessage.positiveAction,
                dialogMessage.negativeAction,
                null
        )
    }

    override fun show(title: String, message: String, positiveButtonText: String,
             negativeButtonText: String?, callback: (() -> Unit)?) {

        // Any non-null negative text switches to the two-button dialog with a dismiss-only
        // negative button.
        if (negativeButtonText == null) {
            showBuilder(buildDialog(title, message, positiveButtonText, callback))
        } else {
            showDialogWithNegative(title, message,
                    positiveButtonText, negativeButtonText, callback)
        }
    }

    /**
     * Shows a standard one button dialog.
     *
     * @param title Dialog title
     * @param message Dialog message
     * @param positiveButtonText Positive button text
     *
     */
    fun showSingleButtonDialog(title: String, message: String,
                               positiveButtonText: Int): AlertDialog {

        // positiveButtonText is a string resource id, not the text itself.
        val okText = activity.getString(positiveButtonText)

        return showBuilder(
                buildDialog(title, message, okText, null)
        )
    }

    /**
     * Shows a standard two button dialog.
     *
     * @param title Dialog title
     * @param message Dialog message
     * @param positiveButtonText Positive button text,
     * @param negativeButtonText Negative button text
     *
     */
    fun showTwoButtonDialog(title: String, message: String,
                            positiveButtonText: Int, negativeButtonText: Int): AlertDialog {

        // Both arguments are string resource ids and are resolved before the dialog is built.
        val positiveText = activity.getString(positiveButtonText)
        val negativeText = activity.getString(negativeButtonText)

        return showDialogWithNegative(title, message, positiveText, negativeText, null)
    }

}
