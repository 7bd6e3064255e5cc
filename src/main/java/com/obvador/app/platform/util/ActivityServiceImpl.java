/*
 * Keeps the last message id given and shows the progress dialog with it when loading starts;
 * stopping dismisses the dialog. If showMessage is never called before showLoading(true), the id
 * is still 0.
 */
package com.obvador.app.platform.util;

import androidx.annotation.StringRes;

public class ActivityServiceImpl implements ActivityDialogHelper {

    private final ProgressDialogController progressDialogController;

    @StringRes
    private int messageId;

    public ActivityServiceImpl(ProgressDialogController progressDialogController) {
        this.progressDialogController = progressDialogController;
    }

    @Override
    public void showLoading(boolean loading) {
        if (loading) {
            progressDialogController.showProgress(messageId);
        } else {
            progressDialogController.dismiss();
        }
    }

    @Override
    public void showMessage(@StringRes int messageId) {
        this.messageId = messageId;
    }
}
