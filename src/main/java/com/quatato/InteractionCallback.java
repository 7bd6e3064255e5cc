/*
 * Receives an interaction with its id, optimization path and long-tap flag.
 */
package com.quatato;

import com.quatato.android.api.interactions.Interaction;

public interface InteractionCallback {
    void onInteraction(boolean isLongTap, String interactionId, String optimizationPath, Interaction i);
}
