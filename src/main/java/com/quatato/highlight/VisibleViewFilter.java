/*
 * Removes from a list of views, in place, each view that fails isVisibleInteractive, and returns
 * the same list object.
 */
package com.quatato.highlight;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quatato.utils.StringUtils;
import com.quatato.ViewKeys;

import java.util.List;

class VisibleViewFilter {
    static List<View> filterVisible(Activity activity, List<View> visibleList) {
        for (int index = 0; index < visibleList.size(); index++) {
            View viewItem = visibleList.get(index);
            if (!isVisibleInteractive(activity, viewItem)) {
                // Stepping index back after a removal stops the element that shifted into this
                // slot from being skipped. Removing b from [a, b, c] at index 1 makes index 0, and
                // the loop increment then checks c at index 1.
                visibleList.remove(index--);
            }
        }
        return visibleList;
    }

    private static boolean isVisibleInteractive(Activity activity, View viewItem) {
        boolean isVisible = (viewItem.getVisibility() == View.VISIBLE);
        boolean hasVisibleChildren = false;
        // hasVisibleChildren is set only for a WebView or for a non-WebView group with at least
        // one VISIBLE child. Any other visible view keeps it false and can pass only through the
        // key check below, which is skipped when activity is null.
        if (isVisible) {
            if (viewItem instanceof ViewGroup && !(viewItem instanceof WebView)) {
                ViewGroup viewGroup = (ViewGroup) viewItem;
                for (int subIndex = 0; subIndex < viewGroup.getChildCount(); subIndex++) {
                    View child = viewGroup.getChildAt(subIndex);
                    hasVisibleChildren = hasVisibleChildren || child.getVisibility() == View.VISIBLE;
                }
            } else if (viewItem instanceof WebView) {
                hasVisibleChildren = true;
            }
        }
        // a hidden view still counts when it has a key and an empty description
        if ((!isVisible || !hasVisibleChildren) && activity != null) {
            String viewKey = ViewKeys.getViewKey(viewItem);
            if (viewKey != null && StringUtils.isNotEmpty(viewKey)
                    && StringUtils.areEqual("", ViewDescriber.describe(activity, viewItem))) {
                return true;
            }
        }

        return isVisible && hasVisibleChildren;
    }
}
