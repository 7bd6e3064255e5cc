/*
 * Maps layouts and tags to bindings for a module that has none of its own. Both tables are created
 * empty and never filled, so getLayoutId returns 0 for every tag and both getDataBinder overloads
 * return null. collectDependencies returns two other mappers, built new on each call.
 */
package com.obvador.platform.view.sort;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> lookup = new HashMap<String, Integer>(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvador.core.presentation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so with the empty table this check never
    // passes and the tag is never read.
    if(layoutIds.get(layoutId)>0) {
      if(view.getTag()==null) {throw new RuntimeException("view must have a tag");}
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null  || views.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId)>0) {
      if(views[0].getTag()==null) {throw new RuntimeException("view must have a tag");}
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.lookup.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
