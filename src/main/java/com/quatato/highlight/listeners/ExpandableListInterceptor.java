package com.quatato.highlight.listeners;

import android.view.View;
import android.widget.ExpandableListView;

import com.quatato.utils.HighlightRegion;

/**
 * Wraps an ExpandableListView's group click listener, reporting the region and then forwarding
 * to the original.
 */
public class ExpandableListInterceptor extends InterceptorBase implements ExpandableListView.OnGroupClickListener {
    private final ExpandableListView.OnGroupClickListener delegate;

    private ExpandableListInterceptor(ExpandableListView.OnGroupClickListener delegate, HighlightRegion highlightRegion) {
        this.delegate = delegate;
        this.region = highlightRegion;
    }

    /**
     * Returns true only when a new interceptor is installed; a list already wrapped gets its
     * region updated.
     */
    static boolean attachListener(HighlightRegion region) {
        if (region == null || !(region.getView() instanceof ExpandableListView)) {
            return false;
        }
        ExpandableListView list = (ExpandableListView) region.getView();
        // The list has no getter for its listener, so the private field is read.
        ExpandableListView.OnGroupClickListener original =
                (ExpandableListView.OnGroupClickListener) readField(list, ExpandableListView.class, "mOnGroupClickListener");
        if (original instanceof ExpandableListInterceptor) {
            ((ExpandableListInterceptor) original).updateRegion(region);
            return false;
        }
        ExpandableListInterceptor interceptor = new ExpandableListInterceptor(original, region);
        list.setOnGroupClickListener(interceptor);
        storeListener(list, interceptor);
        return true;
    }

    /**
     * Returns what the original returns, false when there is none, so the list still expands or
     * collapses the group itself.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        reportRegion(region);
        return delegate != null && delegate.onGroupClick(parent, v, groupPosition, id);
    }

    @Override
    void restoreListener(View view) throws ClassCastException {
        ((ExpandableListView) view).setOnGroupClickListener(delegate);
    }
}
