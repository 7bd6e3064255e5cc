/*
 * Starts identity transfers to targets through CustomTabsTransfer when custom tabs support is
 * reported. It can handle one target on demand, or step through a list of pending targets as each
 * step signals completion.
 */
package com.quatato.identitytransfer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quatato.ServiceLocator;

import java.util.ArrayList;

public class CustomTabsIdentityTransfer implements TransferStepListener {

    private Context context;
    private ArrayList<String> pendingTargets;

    public CustomTabsIdentityTransfer() {
        pendingTargets = new ArrayList<>();
    }

    private boolean isTransferSupported() {
        if (CustomTabsDependency.isAvailable()) {
            return true;
        } else {
            ServiceLocator.getLogger().warn(null, CustomTabsIdentityTransfer::getUnsupportedMessage);
            return false;
        }
    }

    private static String getUnsupportedMessage() {
        return "Unable to transfer identity via custom tabs because the app has no custom tabs dependency";
    }

    public void transfer(@NonNull final Context context, @NonNull final String target) {

        // When support is missing, only the warning is logged and the target is not retried.
        if (isTransferSupported()) {
            new CustomTabsTransfer(context, target).start();
        }
    }

    private void startTransfer(@NonNull String target) {
        if (isTransferSupported()) {
            // Passes this object as the step listener for the transfer.
            new CustomTabsTransfer(context, target, false, this).start();
        } else {
            proceedToNext();
        }
    }

    @Override
    public void proceedToNext() {
        // Drops the head entry, then starts the new head if one remains. An unsupported start
        // calls back here, so entries are discarded one at a time until the list empties or a
        // start goes ahead.
        if (pendingTargets.size() > 0) {
            pendingTargets.remove(0);
            if (pendingTargets.size() > 0) {
                startTransfer(pendingTargets.get(0));
            }
        }
    }
}
