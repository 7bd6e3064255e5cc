package com.quatato;

import android.view.View;

import java.util.List;

/**
 * ViewSorter returns a new list and also reorders the list it is given.
 */
public interface ViewFilter {
    List<View> filterViews(List<View> list);

}
