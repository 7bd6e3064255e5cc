/*
 * Declares a store that binds Android views to string names and extends ResponseStore with listing
 * and clearing.
 */
package com.quatato;

import android.view.View;

import java.util.List;
import java.util.Set;

public interface ViewRegistry extends ResponseStore {
    Set<String> getNames();

    void bindView(String name, View view);

    List<View> getViews();

    void clear();

    void putView(String name, View view);
}
