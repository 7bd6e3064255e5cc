package com.obvador.app.platform.util;

import androidx.annotation.StringRes;

/**
 * Shows an activity's progress dialog while its view model works.
 */
public interface ActivityDialogHelper {

    /**
     * Shows the progress dialog with the last message given, or dismisses it.
     */
    void showLoading(boolean loading);

    /**
     * Sets the message that the progress dialog shows.
     */
    void showMessage(@StringRes int messageId);
}
