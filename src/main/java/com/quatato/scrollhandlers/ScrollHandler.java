package com.quatato.scrollhandlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.captures.ViewCaptureTags;

/**
 * Follows the children that a RecyclerView adds and removes as it scrolls. A RecyclerView's
 * handler is kept in its tag (ViewCaptureTags).
 */
public abstract class ScrollHandler {

    /**
     * The handler of the RecyclerView, or null when it has none.
     */
    public static ScrollHandler find(RecyclerView recyclerView) {
        return ViewCaptureTags.getScrollHandler(recyclerView);
    }

    public abstract void onChildAdded(RecyclerView parent, View child);

    public abstract void onChildRemoved(RecyclerView parent, View child);
}
