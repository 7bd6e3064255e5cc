/*
 * Attaches the ActionMenuItemBridge listener to a highlight region only when the androidx
 * ActionMenuItemView class can be referenced. Otherwise it logs a debug message and attaches
 * nothing.
 */
package com.quatato.highlight.listeners;

import androidx.appcompat.view.menu.ActionMenuItemView;

import com.quatato.ServiceLocator;
import com.quatato.utils.HighlightRegion;

class ActionMenuItemHook {

    private static boolean isSupported() {
        try {
            Class<?> probe = ActionMenuItemView.class; // touches the class to check that it is available
            return true;
        } catch (Exception noClassEx) {
            return false;
        }
    }

    private static String unsupportedMessage() {
        return "Quatato SDK only supports androidx.appcompat.view.menu.ActionMenuItemView";
    }

    static void installListener(HighlightRegion highlightRegion) {
        // The availability check runs again on every call, since no result is cached.
        if (isSupported()) {
            ActionMenuItemBridge.attachListener(highlightRegion);
        } else {
            ServiceLocator.getLogger().debug(null, ActionMenuItemHook::unsupportedMessage);
        }
    }
}
