/*
 * Turns this module's data-bound layouts into their binding objects for the data binding library.
 * A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local index,
 * and the root view's tag is then checked against the expected "layout/<name>_0" string before the
 * matching binding is built. getLayoutId runs the other way, from such a tag back to the resource
 * id.
 */
package com.obvador.platform.view.wishlistv3;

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
   * Local indexes start at 1 because SparseIntArray.get answers 0 for an absent key, which
   * getDataBinder reads as a layout this mapper does not own.
   */
  private static final int LAYOUT_NUMBEROFITEMSLAYOUT = 1;
  private static final int LAYOUT_VIEWWISHLIST = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wishlist_number_of_items_layout, LAYOUT_NUMBEROFITEMSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wishlist, LAYOUT_VIEWWISHLIST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of this module's, so null is returned below and another
    // mapper can answer.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_NUMBEROFITEMSLAYOUT) {
        // The tag must match exactly; a view inflated from any other layout is rejected rather
        // than bound to the wrong class.
        if ("layout/wishlist_number_of_items_layout_0".equals(tag)) {
          return new com.obvador.platform.view.wishlistv3.databinding.NumberOfItemsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wishlist_number_of_items_layout is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_VIEWWISHLIST) {
        if ("layout/view_wishlist_0".equals(tag)) {
          return new com.obvador.platform.view.wishlistv3.databinding.ViewWishlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_wishlist is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout id, so no layout of this module is bound from a set of root
    // views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.KEYS.get(tag);
    // Unknown tags give 0, the same no-layout answer as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>(2);

    static {
      KEYS.put("layout/wishlist_number_of_items_layout_0", R.layout.wishlist_number_of_items_layout);
      KEYS.put("layout/view_wishlist_0", R.layout.view_wishlist);
    }
  }
}
