package com.quatato.highlight.listeners;

import android.view.View;

import com.quatato.utils.HighlightRegion;

/**
 * For any other view: wraps its click listener, reporting the region and then forwarding to the
 * original.
 */
public class DefaultInterceptor extends InterceptorBase implements View.OnClickListener {
    private final View.OnClickListener delegate;

    private DefaultInterceptor(View.OnClickListener delegate, HighlightRegion highlightRegion) {
        this.delegate = delegate;
        this.region = highlightRegion;
    }

    /**
     * A view has no getter for its click listener; it is kept in the view's listener info, which
     * is read by reflection. Null when the view has none or it can't be read.
     */
    private static View.OnClickListener extractListener(View view) {
        Object listenerInfo = readField(view, View.class, "mListenerInfo");
        return listenerInfo == null ? null
                : (View.OnClickListener) readField(listenerInfo, listenerInfo.getClass(), "mOnClickListener");
    }

    /**
     * Returns true only when a new interceptor is installed; a view already wrapped gets its
     * region updated.
     */
    static boolean attachListener(HighlightRegion region) {
        if (region == null || region.getView() == null) {
            return false;
        }
        View view = region.getView();
        View.OnClickListener original = extractListener(view);
        if (original instanceof DefaultInterceptor) {
            ((DefaultInterceptor) original).updateRegion(region);
            return false;
        }
        DefaultInterceptor interceptor = new DefaultInterceptor(original, region);
        // Setting a click listener makes a view clickable; a view that was not keeps passing its
        // touches to its parent.
        boolean clickable = view.isClickable();
        view.setOnClickListener(interceptor);
        view.setClickable(clickable);
        storeListener(view, interceptor);
        return true;
    }

    @Override
    public void onClick(View v) {
        reportRegion(region);
        if (delegate != null) {
            delegate.onClick(v);
        }
    }

    @Override
    void restoreListener(View view) throws ClassCastException {
        boolean clickable = view.isClickable();
        view.setOnClickListener(delegate);
        view.setClickable(clickable);
    }
}
