package com.quatato.highlight.listeners;

import android.view.View;
import android.widget.ExpandableListView;

import com.quatato.utils.HighlightRegion;

/**
 * Wraps an ExpandableListView's child click listener, reporting the region and then forwarding
 * to the original.
 */
public class ExpandableItemInterceptor extends InterceptorBase implements ExpandableListView.OnChildClickListener {
    private final ExpandableListView.OnChildClickListener delegate;

    private ExpandableItemInterceptor(ExpandableListView.OnChildClickListener delegate, HighlightRegion highlightRegion) {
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
        ExpandableListView.OnChildClickListener original =
                (ExpandableListView.OnChildClickListener) readField(list, ExpandableListView.class, "mOnChildClickListener");
        if (original instanceof ExpandableItemInterceptor) {
            ((ExpandableItemInterceptor) original).updateRegion(region);
            return false;
        }
        ExpandableItemInterceptor interceptor = new ExpandableItemInterceptor(original, region);
        list.setOnChildClickListener(interceptor);
        storeListener(list, interceptor);
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        reportRegion(region);
        return delegate != null && delegate.onChildClick(parent, v, groupPosition, childPosition, id);
    }

    @Override
    void restoreListener(View view) throws ClassCastException {
        ((ExpandableListView) view).setOnChildClickListener(delegate);
    }
}
