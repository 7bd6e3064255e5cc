package com.quatato;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

/** The session manager the service component hands out. */
public final class DefaultSessionManager implements SessionManager {
    // The component hands out a new manager on each call, so all of them share one source.
    private static final ContentSource SOURCE = new ContentSource();

    @Override
    public ContentSource getSource() {
        return SOURCE;
    }

    @Override
    public InteractionRegionResponse getInteractionResponse(String key) {
        return SOURCE.get(key);
    }
}
