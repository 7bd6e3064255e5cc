package com.quatato.highlight.listeners;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import com.quatato.utils.HighlightRegion;

import java.lang.reflect.Field;

/**
 * Wraps the item click listener of an androidx ActionMenuView: reports the region, then calls the
 * menu's own listener, which delegate holds for restoreListener.
 */
class ActionMenuItemBridge extends InterceptorBase implements ActionMenuView.OnMenuItemClickListener {
    private final ActionMenuView.OnMenuItemClickListener delegate;

    private ActionMenuItemBridge(ActionMenuView.OnMenuItemClickListener delegate, HighlightRegion highlightRegion) {
        this.delegate = delegate;
        this.region = highlightRegion;
    }

    /**
     * Reads the menu's private listener field by reflection; any failure is logged and gives null.
     */
    private static ActionMenuView.OnMenuItemClickListener extractListener(ActionMenuView menuView) {
        try {
            Field listenerField = findField(ActionMenuView.class, "mOnMenuItemClickListener");
            if (listenerField != null) {
                listenerField.setAccessible(true);
                return (ActionMenuView.OnMenuItemClickListener) listenerField.get(menuView);
            }
        } catch (Exception ex) {
            logger.error(ex, null);
        }
        return null;
    }

    /**
     * Returns true only when a new bridge is installed; a menu already wrapped gets its region
     * updated.
     */
    static boolean attachListener(HighlightRegion region) {
        if (region == null || !(region.getView() instanceof ActionMenuView)) {
            return false;
        }
        ActionMenuView menuView = (ActionMenuView) region.getView();
        ActionMenuView.OnMenuItemClickListener original = extractListener(menuView);
        if (original instanceof ActionMenuItemBridge) {
            ((ActionMenuItemBridge) original).updateRegion(region);
            return false;
        }
        ActionMenuItemBridge bridge = new ActionMenuItemBridge(original, region);
        menuView.setOnMenuItemClickListener(bridge);
        storeListener(menuView, bridge);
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
