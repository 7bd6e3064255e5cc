package com.quatato.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

/** Tells whether a view lies wholly under another view on screen. */
public final class VisibilityChecker {
    private final View view;

    private VisibilityChecker(View view) {
        this.view = view;
    }

    public static VisibilityChecker of(View view) {
        return new VisibilityChecker(view);
    }

    /** True when the other view lies inside this view's hierarchy. */
    public boolean contains(View other) {
        for (ViewParent parent = other == null ? null : other.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == view) return true;
        }
        return false;
    }

    /** True when the other view's visible area covers all of this view's. */
    public boolean isObscuredBy(View other) {
        if (view == null || other == null) return false;
        Rect own = new Rect();
        Rect covering = new Rect();
        return view.getGlobalVisibleRect(own) && other.getGlobalVisibleRect(covering) && covering.contains(own);
    }
}
