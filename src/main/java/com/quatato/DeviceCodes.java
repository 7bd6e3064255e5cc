package com.quatato;

import android.view.View;

import com.quatato.utils.HighlightRegion;

/**
 * Finds the views the SDK tracks by the paths they are registered under in the active session.
 */
public final class DeviceCodes {
    private static DeviceCodes instance;

    private DeviceCodes() {
    }

    public static synchronized DeviceCodes getInstance() {
        if (instance == null) {
            instance = new DeviceCodes();
        }
        return instance;
    }

    /** The region of the view registered under the path, or null when there is none. */
    public HighlightRegion findHighlightRegion(final String path) {
        final ViewRegistry session = ServiceLocator.getActiveSession();
        if (session == null || path == null) return null;
        final java.util.List<String> names = new java.util.ArrayList<>(session.getNames());
        final java.util.List<View> views = session.getViews();
        for (int i = 0; i < names.size() && i < views.size(); i++) {
            if (path.equals(names.get(i))) {
                return new HighlightRegion(views.get(i), path, path);
            }
        }
        return null;
    }
}
