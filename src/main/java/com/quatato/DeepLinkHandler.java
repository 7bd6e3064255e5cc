/*
 * Turns a URI's query string into a parameter map and sends it as a deep-link interaction, logging
 * any exception instead of passing it to the caller. handleLaunchIntent is the entry point from an
 * activity start: it reads the intent's data URI and hands it to handleDeepLink. The constructor
 * registers a state observer that keeps identityTransferHandled in step with SDK state, and while
 * that flag is true, launch intents are skipped.
 */
package com.quatato;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.quatato.android.infrastructure.features.identitytransfer.IdentityTransferSelectorsKt;
import com.quatato.android.state.SdkState;
import com.quatato.android.state.StateStoreUtilsKt;
import com.quatato.mobile.InteractionApiKt;
import com.quatato.mobile.interactions.DeepLinkInteractions;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

public class DeepLinkHandler {
    /**
     * Starts false, is written by the state observer callback and is read by handleLaunchIntent.
     */
    private boolean identityTransferHandled = false;

    public DeepLinkHandler() {
        // The lambda adapts applyIdentityTransfer to the Kotlin callback type, which must return
        // Unit.
        StateStoreUtilsKt.observeState(ServiceLocator.getStateHolder(), state -> applyIdentityTransfer(state));
    }

    private static String buildErrorMessage(@NonNull Uri uri) {
        return "Error handling deep link uri: " + uri.toString();
    }

    private Unit applyIdentityTransfer(SdkState state) {
        // Returns null as the Unit value the Kotlin callback type requires; only the flag update
        // matters.
        identityTransferHandled = IdentityTransferSelectorsKt.isTransferEnabled(state);
        return null;
    }

    public void handleDeepLink(@NonNull Uri uri) {
        try {
            HashMap<String, String> deepLinkparams = parseQueryParams(uri);
            DeepLinkInteractions.DeepLinkInteractionBuilder builder =
                new DeepLinkInteractions.DeepLinkInteractionBuilder();
            DeepLinkInteractions deepLinkInteractions =
                builder.setParameters(deepLinkparams).build();
            InteractionApiKt.sendInteraction(deepLinkInteractions);
        } catch (Exception e) {
            // The message goes to the logger as a lambda rather than a built string, and the URI
            // is only turned into text when that lambda runs.
            ServiceLocator.getLogger().error(e, () -> buildErrorMessage(uri));
        }
    }

    void handleLaunchIntent(@NonNull Activity activity, Bundle savedInstanceState) {
        if (identityTransferHandled) {
            return;
        }
        // A non-null saved state means the activity is being recreated after its launch intent was
        // already seen, so returning here avoids sending the same link twice.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri != null) {
            handleDeepLink(uri);
        }
    }

    @NonNull
    protected HashMap<String, String> parseQueryParams(Uri uri) {
        Set<String> queryParamNames = uri.getQueryParameterNames();
        HashMap<String, String> queryParams = new HashMap<>();

        // Keeps only the first value of a repeated name, so ?a=1&a=2 yields {a=1}; a name whose
        // value list is empty is left out of the map.
        for (String paramName : queryParamNames) {
            List<String> values = uri.getQueryParameters(paramName);
            if (values.size() > 0) {
                queryParams.put(paramName, values.get(0));
            }
        }
        return queryParams;
    }
}
