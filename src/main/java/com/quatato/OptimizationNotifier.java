/*
 * Turns a server response's optimizations into actions. handleResponse records how many
 * optimizations arrived and tells each count listener, then processes each optimization in order.
 * createAsset validates it step by step and returns the first action's asset, or logs and returns
 * null at the first missing piece. Type 1 assets become in-app notifications handed to the
 * ResultDeliverer, and type 2 assets open the content's web URL through a custom-tabs identity
 * transfer.
 */
package com.quatato;

import androidx.annotation.NonNull;

import com.quatato.android.domain.functional.Consumer;
import com.quatato.android.domain.systemcodes.ErrorCode;
import com.quatato.android.infrastructure.features.interactions.DeviceInfoSelectors;
import com.quatato.android.infrastructure.server.entitys.Content;
import com.quatato.android.infrastructure.server.entitys.OptimizationActions;
import com.quatato.android.infrastructure.server.entitys.Optimizations;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.identitytransfer.CustomTabsIdentityTransfer;
import com.quatato.utils.OptimizationParser;

import java.util.ArrayList;

public class OptimizationNotifier {

    InteractionCallback interactionCallback;
    ResultDeliverer resultDeliverer;
    /**
     * Count listeners; duplicates are allowed and each copy is called.
     */
    private ArrayList<Consumer<Integer>> listeners = new ArrayList<>();
    /**
     * Last reported count, replayed to listeners added later.
     */
    private int optimizationCount = 0;

    public OptimizationNotifier(InteractionCallback callback, @NonNull ResultDeliverer delivery) {
        interactionCallback = callback;
        resultDeliverer = delivery;
    }

    /**
     * Checks run in a fixed order: inputs, path, MIME type, data, parsed actions, first action,
     * asset, content string, content object. Each failure logs once and returns null; only the
     * first action is used even when data holds several.
     */
    static OptimizationActions.Action.Asset createAsset(String interactionId, Optimizations opts) {
        if (interactionId == null || opts == null) {
            ServiceLocator.getLogger().error(null, () -> errorNoInput());
            return null;
        }

        String path = opts.getPath();
        if (path == null || path.trim().isEmpty()) {
            ServiceLocator.getLogger().error(null, () -> errorNoPath());
            return null;
        }

        String dataMimeType = opts.getDataMimeType();
        if (dataMimeType == null || dataMimeType.trim().isEmpty()) {
            ServiceLocator.getLogger().error(null, () -> errorNoMimeType());
            return null;
        }

        String data = opts.getData();
        if (data == null || data.trim().isEmpty()) {
            ServiceLocator.getLogger().error(null, () -> errorNoData());
            return null;
        }

        OptimizationActions parsed = OptimizationParser.parse(data);
        // Actions that are null or empty count as malformed JSON; the parse result itself is used
        // without a null check.
        if (parsed.getActions() == null || parsed.getActions().length == 0) {
            ServiceLocator.getLogger().log(ErrorCode.GENERIC, null, "Malformed optimization JSON.");
            return null;
        }

        OptimizationActions.Action action = parsed.getActions()[0];
        if (action == null) {
            ServiceLocator.getLogger().error(null, () -> errorNoInteraction());
            return null;
        }

        OptimizationActions.Action.Asset asset = action.getAsset();
        if (asset == null) {
            ServiceLocator.getLogger().log(ErrorCode.GENERIC, null, "Malformed optimization JSON.");
            return null;
        }
        String content = asset.getContent();
        if (content == null || content.trim().isEmpty()) {
            ServiceLocator.getLogger().error(null, () -> errorNoContent());
            return null;
        }
        Content c = asset.getContentObject();
        if (c == null) {
            ServiceLocator.getLogger().log(ErrorCode.GENERIC, null, "Malformed optimization JSON.");
            return null;
        }

        return asset;
    }

    private void triggerWebOneTag(@NonNull Content content) {
        String url = content.getWebOneTagUrl();
        new CustomTabsIdentityTransfer().transfer(ServiceLocator.getAppContext(), url);
    }

    private void showNotification(String interactionId,
                                  OptimizationActions.Action.Asset asset,
                                  boolean isPersistent) {
        // The device locale held in the state is passed to the notification as its culture.
        String culture = DeviceInfoSelectors.INSTANCE.getDeviceInfo(ServiceLocator.getStateHolder().getState()).getLocale();
        // create may return null, in which case nothing is delivered; otherwise the callback and
        // persistence are set before delivery.
        ServerInAppNotification n = ServerInAppNotification.create(interactionId, asset, culture);
        if (n != null) {
            n.setCallback(interactionCallback);
            n.setPersistent(isPersistent);
            resultDeliverer.deliver(n);
        }
    }

    private void processOptimization(String interactionId, Optimizations opts, boolean isPersistent) {
        OptimizationActions.Action.Asset asset = createAsset(interactionId, opts);

        if (asset == null) {
            return;
        }

        // Repeats the content-object check already done in createAsset.
        if (asset.getContentObject() == null) {
            return;
        }

        // type 2: web one tag, type 1: in-app notification
        if (asset.type() == 2) {
            // Assets of any type other than 1 or 2 are ignored without logging.
            triggerWebOneTag(asset.getContentObject());
        } else if (asset.type() == 1) {
            showNotification(interactionId, asset, isPersistent);
        }
    }

    private static String errorNoInput() {
        return "Failed to create notification: null input";
    }

    private static String errorNoPath() {
        return "Failed to create notification: mandatory field path is empty";
    }

    private static String errorNoMimeType() {
        return "Failed to create notification: mandatory field dataMimeType is empty";
    }

    private static String errorNoData() {
        return "Failed to create notification: mandatory field data is empty";
    }

    private static String errorNoInteraction() {
        return "Failed to create notification: interaction and action should not be null";
    }

    private static String errorNoContent() {
        return "Failed to create notification: content field should not be empty";
    }

    public void handleResponse(String id, BaseResponse response, boolean isPersistent) {
        // Without a deliverer the response is dropped entirely and listeners are not notified.
        if (resultDeliverer == null) {
            return;
        }
        if (response == null) {
            return;
        }

        Optimizations[] opts = response.getOptimizations();

        // A null array leaves the previous count and notifies no one; an empty array sets the
        // count to 0 and notifies listeners before returning.
        if (opts != null) {
            optimizationCount = opts.length;
            for (Consumer<Integer> c : listeners) {
                c.apply(optimizationCount);
            }
        }

        if (opts == null || opts.length == 0) {
            return;
        }
        // Example: a response with 3 optimizations sends 3 to every listener, then handles the
        // three in array order under the same id and persistence flag.
        for (Optimizations o : opts) {
            processOptimization(id, o, isPersistent);
        }
    }

    public void removeListener(Consumer<Integer> listener) {
        // Removes only the first matching registration.
        listeners.remove(listener);
    }

    public void addListener(Consumer<Integer> callbacks) {
        // The new listener gets the current count right away, before it joins the list.
        callbacks.apply(optimizationCount);
        listeners.add(callbacks);
    }
}
