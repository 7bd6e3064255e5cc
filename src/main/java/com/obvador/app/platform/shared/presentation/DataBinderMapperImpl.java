package com.obvador.app.platform.shared.presentation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends e {
  /**
   * Starts empty and nothing here adds to it, so get() returns the default 0 for every id and the
   * tag checks below never throw.
   */
  private static final SparseIntArray viewTagLayoutIds;
  static {
    viewTagLayoutIds = new SparseIntArray(0);
  }
  @Override
  public List<DataBindingComponent> a() {
    // The mappers are returned in the order they are added. The capacity of 4 matches the four
    // adds.
    ArrayList<DataBindingComponent> mappers = new ArrayList<DataBindingComponent>(4);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.obvador.app.platform.domain.account.DataBinderMapperImpl());
    mappers.add(new com.obvador.cartbadge.DataBinderMapperImpl());
    mappers.add(new com.obvador.core.presentation.DataBinderMapperImpl());
    return mappers;
  }
  @Override
  public ViewDataBinding b(f bindingComponent, View view, int layoutId) {
    // check for tag existence
    if (viewTagLayoutIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  @Override
  public ViewDataBinding c(f bindingComponent, View[] views, int layoutId) {
    // check for tag existence
    if (views != null && views.length > 0 && viewTagLayoutIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public int d(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The map starts empty, so d returns 0 for every tag.
   */
  private static class LayoutIdLookup {
    final static HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);
  }
}
