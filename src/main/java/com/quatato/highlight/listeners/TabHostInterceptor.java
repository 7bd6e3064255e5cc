package com.quatato.highlight.listeners;

import android.view.View;
import android.widget.TabHost;

import com.quatato.utils.HighlightRegion;

/**
 * Wraps a TabHost's tab change listener, reporting the region and then forwarding to the
 * original.
 */
public class TabHostInterceptor extends InterceptorBase implements TabHost.OnTabChangeListener {
    private static final String LISTENER_FIELD = "mOnTabChangeListener";

    private final TabHost.OnTabChangeListener delegate;

    private TabHostInterceptor(TabHost.OnTabChangeListener delegate, HighlightRegion highlightRegion) {
        this.delegate = delegate;
        this.region = highlightRegion;
    }

    /**
     * The host has no getter for its listener, so the private field is read. A subclass that
     * keeps the app's listener in a field of its own (FragmentTabHost, which sets itself as the
     * TabHost's listener) is read from that field, the one its setter writes.
     */
    private static TabHost.OnTabChangeListener extractListener(TabHost host) {
        Class<?> type = host.getClass();
        while (type != TabHost.class && findField(type, LISTENER_FIELD) == null) {
            type = type.getSuperclass();
        }
        return (TabHost.OnTabChangeListener) readField(host, type, LISTENER_FIELD);
    }

    /**
     * Returns true only when a new interceptor is installed; a host already wrapped gets its
     * region updated.
     */
    static boolean attachListener(HighlightRegion region) {
        if (region == null || !(region.getView() instanceof TabHost)) {
            return false;
        }
        TabHost host = (TabHost) region.getView();
        TabHost.OnTabChangeListener original = extractListener(host);
        if (original instanceof TabHostInterceptor) {
            ((TabHostInterceptor) original).updateRegion(region);
            return false;
        }
        TabHostInterceptor interceptor = new TabHostInterceptor(original, region);
        host.setOnTabChangedListener(interceptor);
        storeListener(host, interceptor);
        return true;
    }

    @Override
    public void onTabChanged(String tabId) {
        reportRegion(region);
        if (delegate != null) {
            delegate.onTabChanged(tabId);
        }
    }

    @Override
    void restoreListener(View view) throws ClassCastException {
        ((TabHost) view).setOnTabChangedListener(delegate);
    }
}
