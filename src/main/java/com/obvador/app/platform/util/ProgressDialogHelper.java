/*
 * Shows an untitled ProgressDialog with a message, optionally cancelable, and dismisses a given
 * one. Cancelling a shown dialog clears the CoreActivity's disposables, which disposes the work
 * subscribed there while keeping the container usable for new subscriptions.
 */
package com.obvador.app.platform.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.obvador.platform.core.ui.CoreActivity;

public class ProgressDialogHelper {

    public static void dismissProgress(ProgressDialog progressDialog) {
        // Null is ignored, so callers may pass a dialog reference that was never set.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public static ProgressDialog showProgress(final Context context, String message) {
        // Not cancelable, so back presses and outside touches do nothing; the cancel listener runs
        // only if cancel() is called in code.
        return showCancelableProgress(context, message, false);
    }

    public static ProgressDialog showCancelableProgress(final Context context, String message, boolean cancelable) {
        final ProgressDialog progressDialog = ProgressDialog.show(context, null, message);
        // ProgressDialog.show already displays the dialog as non-cancelable, and this line then
        // applies the requested flag.
        progressDialog.setCancelable(cancelable);
        progressDialog.setOnCancelListener(
            new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // On cancel, the context must be a CoreActivity or this cast throws. If its
                    // disposables are non-null, they are cleared.
                    final io.reactivex.disposables.CompositeDisposable compositeDisposable = ((CoreActivity) context).disposables;
                    if (compositeDisposable != null) {
                        compositeDisposable.clear();
                    }
                }
            });
        return progressDialog;
    }
}
