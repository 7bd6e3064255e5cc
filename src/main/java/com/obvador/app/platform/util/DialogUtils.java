/*
 * Builds and shows AlertDialogs with a title, a message and up to two buttons, then colors the
 * buttons from shared color resources. The two show methods funnel into createAndShowDialog. It
 * adds a button only when the button's text resource id is nonzero and routes clicks to an
 * optional DialogClickListener. Cancelling the dialog is reported to the listener as a negative
 * click with which set to 0.
 */
package com.obvador.app.platform.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.obvador.core.presentation.CoreColors;

public class DialogUtils {

    public static AlertDialog showDialogFromResource(Context context, int title, int message,
                                           int positiveText, int negativeText,
                                           DialogClickListener listener) {

        return createAndShowDialog(context, title, context.getString(message), positiveText,
                negativeText, listener);
    }

    public static AlertDialog showDialog(Context context, int title, String message,
                               int positiveText) {
        // Passing 0 as the negative text adds only the positive button, and the null listener
        // means clicks just close the dialog.
        return createAndShowDialog(context, title, message, positiveText, 0, null);
    }

    public static AlertDialog createAndShowDialog(Context context, int title, String message,
                                        int positiveText, int negativeText,
                                        DialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
            .setTitle(title)
            .setMessage(message);

        DialogUtils.addPositiveButton(positiveText, listener, builder);
        DialogUtils.addNegativeButton(negativeText, listener, builder);

        final AlertDialog alert = builder.create();
        // The context must be an Activity or this cast throws; when the Activity is finishing, the
        // dialog is created and returned but neither shown nor colored.
        if (!((Activity) context).isFinishing()) {
            alert.show();

            // Coloring follows show(), since the button views are set up when the dialog is first
            // shown.
            alert.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(androidx.core.content.ContextCompat.getColor(context, CoreColors.positiveButtonColor));
            alert.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(androidx.core.content.ContextCompat.getColor(context, CoreColors.negativeButtonColor));

        }
        return alert;
    }

    private static void addPositiveButton(int positiveText, final DialogClickListener listener,
                                          AlertDialog.Builder builder) {
        // A text id of 0 means no positive button, so onPositiveClick is never called.
        if (positiveText == 0) {
            return;
        }
        // The listener is checked at click time, so with a null listener the button only closes
        // the dialog.
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                if (listener != null) {
                    listener.onPositiveClick(dialog, which);
                }
            }
        });
    }

    private static void addNegativeButton(int negativeText, final DialogClickListener listener,
                                          AlertDialog.Builder builder) {
        if (negativeText != 0) {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int which) {
                    if (listener != null) {
                        listener.onNegativeClick(dialog, which);
                    }
                }
            });
        }
        // Registered even when negativeText is 0, so a cancel still reaches onNegativeClick.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    // A cancel passes which = 0, unlike DialogInterface.BUTTON_NEGATIVE (-2), so
                    // listeners can tell a cancel from a button click.
                    listener.onNegativeClick(dialog, 0);
                }
            }
        });
    }

    /**
     * Receives button clicks; onNegativeClick also receives cancels.
     */
    public interface DialogClickListener {

        void onNegativeClick(DialogInterface dialog, int which);

        void onPositiveClick(DialogInterface dialog, int which);

    }
}
