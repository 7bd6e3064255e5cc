package com.quatato.highlight.listeners;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.quatato.utils.HighlightRegion;

/**
 * Wraps the item click listener of a list or grid (an AbsListView), reporting the region and then
 * forwarding to the original.
 */
public class AbsListViewInterceptor extends InterceptorBase implements AdapterView.OnItemClickListener {
    private final AdapterView.OnItemClickListener delegate;

    private AbsListViewInterceptor(AdapterView.OnItemClickListener delegate, HighlightRegion highlightRegion) {
        this.delegate = delegate;
        this.region = highlightRegion;
    }

    /**
     * Returns true only when a new interceptor is installed; a list already wrapped gets its
     * region updated.
     */
    static boolean attachListener(HighlightRegion region) {
        if (region == null || !(region.getView() instanceof AbsListView)) {
            return false;
        }
        AbsListView list = (AbsListView) region.getView();
        AdapterView.OnItemClickListener original = list.getOnItemClickListener();
        if (original instanceof AbsListViewInterceptor) {
            ((AbsListViewInterceptor) original).updateRegion(region);
            return false;
        }
        AbsListViewInterceptor interceptor = new AbsListViewInterceptor(original, region);
        list.setOnItemClickListener(interceptor);
        storeListener(list, interceptor);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        reportRegion(region);
        if (delegate != null) {
            delegate.onItemClick(parent, view, position, id);
        }
    }

    @Override
    void restoreListener(View view) throws ClassCastException {
        ((AbsListView) view).setOnItemClickListener(delegate);
    }
}
