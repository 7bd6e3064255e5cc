package com.quatato;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

/**
 * Base class that will delegate events to a given parent {@link ViewGroup.OnHierarchyChangeListener}. If the given parent listener is null
 * the events won't be delegated further. Events from a {@link RadioGroup} parent are not delegated.
 */
abstract class DelegatingHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    private ViewGroup.OnHierarchyChangeListener delegate;

    DelegatingHierarchyListener(ViewGroup.OnHierarchyChangeListener delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the listeners delegate specified at construction
     * @return the delegate passed to the constructor of this listener, null if not specified at construction
     */
    ViewGroup.OnHierarchyChangeListener getDelegate() {
        return delegate;
    }

    /**
     * Subclasses that override these callbacks must call super, or the delegate receives no
     * events.
     */
    @Override
    public void onChildViewAdded(View parent, View child) {
        if (this.delegate != null && !(parent instanceof RadioGroup)) {
            this.delegate.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (this.delegate != null && !(parent instanceof RadioGroup)) {
            this.delegate.onChildViewRemoved(parent, child);
        }
    }
}
