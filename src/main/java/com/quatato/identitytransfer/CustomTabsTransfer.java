package com.quatato.identitytransfer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;

import com.quatato.ServiceLocator;

/**
 * One identity transfer step: opens the target, with the identity that the identity transfer
 * manager adds to it, in a custom tab. A step started with a listener tells it when it is done,
 * whether the tab opened or not.
 */
class CustomTabsTransfer {

    private final Context context;
    private final String target;
    private final boolean newTask;
    private final TransferStepListener listener;

    /**
     * A single transfer; the context may be the application's, so the tab starts in a new task.
     */
    CustomTabsTransfer(@NonNull Context context, @NonNull String target) {
        this(context, target, true, null);
    }

    CustomTabsTransfer(Context context, String target, boolean newTask, TransferStepListener listener) {
        this.context = context;
        this.target = target;
        this.newTask = newTask;
        this.listener = listener;
    }

    void start() {
        try {
            Uri uri = ServiceLocator.getIdentityTransferManager().transformUri(Uri.parse(target));
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            if (newTask) {
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            customTabsIntent.launchUrl(context, uri);
        } catch (Exception e) {
            ServiceLocator.getLogger().error(e, null);
        } finally {
            if (listener != null) {
                listener.proceedToNext();
            }
        }
    }
}
