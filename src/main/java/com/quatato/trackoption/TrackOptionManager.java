package com.quatato.trackoption;

import com.quatato.android.infrastructure.server.entitys.AttributeData;

/**
 * Holds the attribute that the track option screens track; one for the app.
 */
public class TrackOptionManager {

    private static final TrackOptionManager instance = new TrackOptionManager();

    private AttributeData currentAttribute;

    public static TrackOptionManager getInstance() {
        return instance;
    }

    public void track(AttributeData attribute) {
        currentAttribute = attribute;
    }

    public AttributeData getCurrentAttribute() {
        return currentAttribute;
    }
}
