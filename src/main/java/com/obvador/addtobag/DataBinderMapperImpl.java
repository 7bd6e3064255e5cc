/*
 * Resolves data-binding objects for this module's layouts and names the mappers of the modules it
 * relies on. The layout lookup and the tag map are both empty, so every binder request ends in
 * null and every tag resolves to 0. Only collectDependencies yields content, linking three other
 * mappers into the chain the binding framework searches.
 */
package com.obvador.addtobag;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // This module declares no bound layouts
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    /**
     * Builds a fresh list of new mapper instances on every call. The same mapper classes also
     * appear in the app-level list, but the library's merged mapper skips any mapper class it has
     * already added, so none is registered twice.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obvador.core.presentation.DataBinderMapperImpl());
        result.add(new com.obvador.sizeselector.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, and this lookup holds nothing, so
        // localizedLayoutId is 0 for every id and the tag branch below is never entered.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else {
                    return null;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = TagLayoutIds.layoutIdByTag.get(tag);
            return tmpVal != null ? tmpVal : 0;
        }
    }

    private static class TagLayoutIds {
        static final HashMap<String, Integer> layoutIdByTag = new HashMap<>(0);
    }
}
