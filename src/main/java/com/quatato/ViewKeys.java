package com.quatato;

import android.app.Activity;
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

    /** Registers the activity's content root in the active session under the activity's name. */
    public static void registerRoot(Activity activity, View root) {
        final ViewRegistry session = ServiceLocator.getActiveSession();
        if (session != null && activity != null && root != null) {
            session.putView(activity.getClass().getName(), root);
        }
    }

    /** The key of an item's view: the view's own key, else the item's class name. */
    public static String keyFor(Object item, View view) {
        final String key = keyOf(view);
        return key != null ? key : item.getClass().getName();
    }

    public static String getViewKey(View view) {
        return keyOf(view);
    }
}
