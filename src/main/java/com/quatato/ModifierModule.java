package com.quatato;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Installs the SDK's hierarchy listeners on view groups and remembers which listener each group
 * was given.
 */
public final class ModifierModule {
    private static final Map<View, ViewGroup.OnHierarchyChangeListener> listeners = new WeakHashMap<>();

    private ModifierModule() {
    }

    public static void setHierarchyListener(ViewGroup group, ViewGroup.OnHierarchyChangeListener listener) {
        if (group == null) {
            return;
        }
        group.setOnHierarchyChangeListener(listener);
        listeners.put(group, listener);
    }

    /**
     * The listener the SDK installed on the view, or null.
     */
    static ViewGroup.OnHierarchyChangeListener getHierarchyListener(View view) {
        return listeners.get(view);
    }
}
