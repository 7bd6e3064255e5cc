package com.quatato;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

/**
 * The interaction regions known for the current content, by interaction key.
 */
public interface ContentBase {

    /** The region cached under the key, or null when there is none. */
    InteractionRegionResponse getInteractionResponse(String key);

    default InteractionRegionResponse getInteractionRegion(String interactionId) {
        return getInteractionResponse(interactionId);
    }
}
