package com.quatato;

import android.view.View;
import android.view.ViewGroup;

/**
 * Follows views added inside a tracked hierarchy: a view group added to a group the SDK listens to
 * gets the same hierarchy listener, so views added into it are reported too.
 */
public final class ChildViewObserver {
    private static final ChildViewObserver instance = new ChildViewObserver();

    private ChildViewObserver() {
    }

    public static ChildViewObserver getInstance() {
        return instance;
    }

    public void onChildAdded(View parent, View child) {
        ViewGroup.OnHierarchyChangeListener listener = ModifierModule.getHierarchyListener(parent);
        if (listener != null && child instanceof ViewGroup) {
            ModifierModule.setHierarchyListener((ViewGroup) child, listener);
        }
    }
}
