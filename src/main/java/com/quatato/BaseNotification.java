package com.quatato;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Browser;

import com.quatato.android.domain.systemcodes.NotificationSystemCode;
import com.quatato.android.infrastructure.features.identitytransfer.UriTransformer;
import com.quatato.android.infrastructure.features.optimizations.OptimizationCode;
import com.quatato.sdk.logging.Logger;
import com.quatato.utils.InAppBrowser;

import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

abstract class BaseNotification extends InAppNotification {
    protected Logger logger;
    UriTransformer identityTransferService;

    /**
     * Held weakly so the notification does not keep the activity alive. Every use re-checks get(),
     * since the reference can clear at any time.
     */
    protected WeakReference<Activity> activityRef;
    protected Bitmap bitmap;

    /**
     * volatile, so a listener set or cleared on one thread is seen by callbacks on another.
     */
    private volatile Listener listener;

    BaseNotification() {
        super();

        identityTransferService = ServiceLocator.getIdentityTransferManager();
        logger = ServiceLocator.getLogger();
    }

    /**
     * Call the registered listener, if any
     */
    void notifyListener() {
        if (listener != null) {
            listener.onUpdate(this);
        }
    }

    /**
     * Handle a server response by checking the action type (external, in-app). Other action
     * types are not handled in this class
     *
     * @param response The response to act on; a null response is logged
     */
    protected void handleResponse(@NotNull ActionResponse response) {
        try {
            // This check is needed because @NotNull is not enforced at runtime.
            if (response == null) {
                logger.log(OptimizationCode.OPEN_URL_NULL_RESPONSE, null);
                return;
            }

            String url = response.getUrl();
            if (url == null || url.trim().isEmpty()) {
                logger.log(OptimizationCode.MISSING_TARGET_URL, null, response.getButtonType());
            } else {
                if (activityRef == null || activityRef.get() == null) {
                    logger.log(OptimizationCode.NULL_CONTEXT, null);
                    return;
                }

                String lowerUrl = url.toLowerCase();
                boolean isSecure = lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://");

                if (ActionResponse.ActionType.EXTERNAL.toString().equals(response.getActionType())) {
                    Uri uri = Uri.parse(url);
                    if (isSecure) {
                        // Only transform web URLs
                        Uri transformed = identityTransferService.transformUri(uri);
                        // If the transform returns null, the original URL is opened unchanged.
                        if (transformed != null) {
                            uri = transformed;
                        }
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Identify the calling app to the browser
                    intent.putExtra(Browser.EXTRA_APPLICATION_ID,
                                    activityRef.get().getPackageName());

                    // Prefer Chrome
                    intent.setPackage("com.android.chrome");
                    try {
                        activityRef.get().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Chrome was not found, retry without the package to open with the default
                        try {
                            intent.setPackage(null);
                            intent.removeExtra(Browser.EXTRA_APPLICATION_ID);
                            activityRef.get().startActivity(intent);
                        } catch (ActivityNotFoundException e1) {
                            logger.log(NotificationSystemCode.NOTIFICATION_NO_ACTIVITY_FOUND, e1);
                        } catch (Exception e1) {
                            logger.error(e1, null);
                        }
                    }
                } else if (ActionResponse.ActionType.IN_APP.toString().equals(response.getActionType())) {
                    // Only transform web URLs
                    if (isSecure) {
                        // Identity transfer
                        Uri uri = identityTransferService.transformUri(Uri.parse(url));
                        // If the transform returns null, the original URL is opened unchanged.
                        if (uri != null) {
                            url = uri.toString();
                        }
                    }
                    // Use the in-app browser
                    new InAppBrowser(url).open(activityRef.get());
                }
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so the caller never sees an exception.
            logger.error(e, null);
        }
    }

    /**
     * Attach a listener for processing server responses and user actions
     *
     * @param lstner listener to call, or null to remove it
     */
    void setListener(Listener lstner) {
        listener = lstner;
    }

    /**
     * Attach the Activity used to open URLs and show the notification
     *
     * @param activity the current activity
     */
    void attachActivity(Activity activity) {
        // This replaces any earlier activity reference.
        activityRef = new WeakReference<>(activity);
    }

    @Override
    void reset() {
        super.reset();
        // Resetting also detaches the listener, so no further updates are delivered.
        setListener(null);
    }

    @Override
    boolean decodeBitmap(InputStream inputStream) {
        bitmap = BitmapFactory.decodeStream(inputStream);
        // Returns false when the stream cannot be decoded; bitmap is then null.
        return bitmap != null;
    }

    abstract void hideView();

    abstract void showView();

    abstract void saveState();

    public interface Listener {
        public void onUpdate(BaseNotification notification);
    }
}
