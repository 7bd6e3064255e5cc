package com.quatato;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view's key is the name it is registered under in the active session.
 */
public final class ViewKeys {
    private ViewKeys() {
    }

    /** The name the view is registered under, or null when it has none. */
    public static String keyOf(View view) {
        final ViewRegistry session = ServiceLocator.getActiveSession();
        if (session == null || view == null) return null;
        final List<String> names = new ArrayList<>(session.getNames());
        final List<View> views = session.getViews();
        for (int i = 0; i < names.size() && i < views.size(); i++) {
            if (views.get(i) == view) {
                return names.get(i);
            }
        }
        return null;
    }

    public static String getViewKey(View view) {
        return keyOf(view);
    }
}
