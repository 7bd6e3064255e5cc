package com.quatato.highlight.listeners;

import android.view.MenuItem;
import android.view.View;
import android.widget.ActionMenuView;

import com.quatato.utils.HighlightRegion;

/**
 * Wraps the item click listener of a platform ActionMenuView (the menu of a platform Toolbar in an
 * AppCompatActivity): reports the region, then calls the menu's own listener, which delegate holds
 * for restoreListener.
 */
class AppCompatActionMenuInterceptor extends InterceptorBase implements ActionMenuView.OnMenuItemClickListener {
    private final ActionMenuView.OnMenuItemClickListener delegate;

    private AppCompatActionMenuInterceptor(ActionMenuView.OnMenuItemClickListener delegate, HighlightRegion highlightRegion) {
        this.delegate = delegate;
        this.region = highlightRegion;
    }

    /**
     * Returns true only when a new interceptor is installed; a menu already wrapped gets its
     * region updated.
     */
    static boolean attachListener(HighlightRegion region) {
        if (region == null || !(region.getView() instanceof ActionMenuView)) {
            return false;
        }
        ActionMenuView menuView = (ActionMenuView) region.getView();
        // The menu has no getter for its listener, so the private field is read.
        ActionMenuView.OnMenuItemClickListener original =
                (ActionMenuView.OnMenuItemClickListener) readField(menuView, ActionMenuView.class, "mOnMenuItemClickListener");
        if (original instanceof AppCompatActionMenuInterceptor) {
            ((AppCompatActionMenuInterceptor) original).updateRegion(region);
            return false;
        }
        AppCompatActionMenuInterceptor interceptor = new AppCompatActionMenuInterceptor(original, region);
        menuView.setOnMenuItemClickListener(interceptor);
        storeListener(menuView, interceptor);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        reportRegion(region);
        return delegate != null && delegate.onMenuItemClick(item);
    }

    @Override
    void restoreListener(View view) throws ClassCastException {
        ((ActionMenuView) view).setOnMenuItemClickListener(delegate);
    }
}
