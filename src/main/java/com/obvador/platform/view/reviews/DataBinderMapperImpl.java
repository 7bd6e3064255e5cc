/*
 * Turns this module's two data-bound layouts into their binding classes, and a layout tag string
 * back into its resource id. In getDataBinder a layout resource id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local id, and the root view's tag must match that layout's tag
 * string before the binding is built. getLayoutId goes the other way through InnerLayoutIdLookup.
 * Layouts not listed here give null or 0.
 */
package com.obvador.platform.view.reviews;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-bound layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids only need to be distinct and above 0, because getDataBinder reads 0 as "not one of
   * ours".
   */
  private static final int LAYOUT_REVIEWLAYOUT = 1;

  private static final int LAYOUT_NUMBEROFITEMSLAYOUT = 40;

  /**
   * SparseIntArray.get returns 0 for a missing key, so an unknown layout id falls through to the
   * final return null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_layout, LAYOUT_REVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.number_of_items_layout, LAYOUT_NUMBEROFITEMSLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One dependency: the base adapters mapper of the androidx data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.review_layout gives 1 and picks the first branch, while any other
    // layout gives 0 and skips both branches.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout variant cannot be checked, so this throws rather than returning
      // null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_REVIEWLAYOUT) {
        // Only the "_0" variant of each layout is accepted here; any other tag throws below.
        if ("layout/review_layout_0".equals(tag)) {
          return new com.obvador.platform.view.reviews.databinding.ReviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_layout is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_NUMBEROFITEMSLAYOUT) {
        if ("layout/number_of_items_layout_0".equals(tag)) {
          return new com.obvador.platform.view.reviews.databinding.NumberOfItemsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for number_of_items_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * No layout here has several roots, so this returns null for every id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.KEYS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }

  /**
   * The map sits in a nested class, so it is built only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>(2);

    static {
      KEYS.put("layout/review_layout_0", R.layout.review_layout);
      KEYS.put("layout/number_of_items_layout_0", R.layout.number_of_items_layout);
    }
  }
}
