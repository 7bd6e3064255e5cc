package com.quatato.highlight.listeners;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.view.WindowCallbackWrapper;

import com.quatato.utils.HighlightRegion;

/**
 * The items of a platform action bar's menu (in an Activity that is not an AppCompatActivity) are
 * selected through the window's callback, not through a listener of the menu view. This wraps
 * that callback: a selected item reports the region, then the activity's callback handles it.
 */
class ActionMenuWindowInterceptor extends InterceptorBase {
    private final Window window;
    private final Window.Callback delegate;

    private ActionMenuWindowInterceptor(Window window, Window.Callback delegate, HighlightRegion highlightRegion) {
        this.window = window;
        this.delegate = delegate;
        this.region = highlightRegion;
    }

    /**
     * Returns true only when a new interceptor is installed; a window already wrapped gets its
     * region updated.
     */
    static boolean attachListener(HighlightRegion region, Window window) {
        if (region == null || window == null || window.getCallback() == null) {
            return false;
        }
        Window.Callback original = window.getCallback();
        if (original instanceof InterceptingCallback) {
            ((InterceptingCallback) original).interceptor().updateRegion(region);
            return false;
        }
        ActionMenuWindowInterceptor interceptor = new ActionMenuWindowInterceptor(window, original, region);
        window.setCallback(interceptor.new InterceptingCallback());
        storeListener(region.getView(), interceptor);
        return true;
    }

    @Override
    void restoreListener(View view) {
        window.setCallback(delegate);
    }

    /**
     * Passes every call on to the activity's callback.
     */
    private class InterceptingCallback extends WindowCallbackWrapper {
        InterceptingCallback() {
            super(delegate);
        }

        ActionMenuWindowInterceptor interceptor() {
            return ActionMenuWindowInterceptor.this;
        }

        @Override
        public boolean onMenuItemSelected(int featureId, @NonNull MenuItem item) {
            reportRegion(region);
            return super.onMenuItemSelected(featureId, item);
        }
    }
}
