package com.quatato;

import android.view.View;

import java.util.List;

/**
 * A filter for discovered views
 * ViewSorter returns a new list and also reorders the list it is given.
 */
public interface ViewFilter {
    /**
     * Filter the list of discovered views
     *
     * @param views - List of views
     * @return - Filtered list of views
     */
    public List<View> filterViews(List<View> views);
}
