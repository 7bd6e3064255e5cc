/*
 * Turns a layout id and its root view into the matching swipe-to-like binding. layoutIds maps the
 * two layout resource ids to local numbers 1 and 2, and getDataBinder checks the root's tag
 * against the expected tag string before building SwipeToLikeItemBinding or SwipeToLikeBinding.
 * getLayoutId goes the other way, from tag string to layout id, and collectDependencies names the
 * mappers of the modules this one depends on.
 */
package com.obvador.platform.view.swipetolike;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(SwipeToLikeLayouts.itemSwipeToLikeView, 1);
    layoutIds.put(SwipeToLikeLayouts.swipeToLikeView, 2);
  }

  /**
   * Nested so that, by the JVM's class initialization rules, its table is built only when
   * getLayoutId first touches it.
   */
  private static class LayoutTagLookup {
    static final HashMap<String, Integer> lookup = new HashMap<>(2);

    static {
      lookup.put("layout/item_swipe_to_like_view_0", SwipeToLikeLayouts.itemSwipeToLikeView);
      lookup.put("layout/swipe_to_like_view_0", SwipeToLikeLayouts.swipeToLikeView);
    }
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvador.core.presentation.DataBinderMapperImpl());
    result.add(new com.obvador.platform.view.addtowishlistv3.DataBinderMapperImpl());
    result.add(new com.obvador.platform.view.content.links.DataBinderMapperImpl());
    result.add(new com.obvador.platform.view.product.list.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: SwipeToLikeLayouts.swipeToLikeView gives 2, so the tag must equal
    // "layout/swipe_to_like_view_0"; an unknown layout id gives 0, and the method returns null
    // without reading the tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1: {
            if ("layout/item_swipe_to_like_view_0".equals(tag)) {
              return new com.obvador.platform.view.swipetolike.databinding.SwipeToLikeItemBinding(bindingComponent, view);
            }
            // A tag that is present but different throws IllegalArgumentException instead of
            // returning null.
            throw new IllegalArgumentException("The tag for item_swipe_to_like_view is invalid. Received: " + tag);
          }
          case  2: {
            if ("layout/swipe_to_like_view_0".equals(tag)) {
              return new com.obvador.platform.view.swipetolike.databinding.SwipeToLikeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for swipe_to_like_view is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null  || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and null is returned even for a known layout.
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
    // A null or unknown tag returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.lookup.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
