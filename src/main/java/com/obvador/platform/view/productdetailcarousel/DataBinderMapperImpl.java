/*
 * Lets the data binding runtime turn an inflated view into its binding: getDataBinder converts the
 * layout resource id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag and builds ProductDetailCarouselBindingImpl, while getLayoutId maps a tag string back to the
 * layout id through InnerLayoutIdLookup. collectDependencies adds the base adapters mapper so the
 * runtime consults it as well.
 */
package com.obvador.platform.view.productdetailcarousel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-bound layout (product_detail_carousel) to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, which is
   * how layouts of other modules are told apart.
   */
  private static final int LAYOUT_PRODUCTDETAILCAROUSEL = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_carousel, LAYOUT_PRODUCTDETAILCAROUSEL);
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
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The root's tag must be exactly "layout/product_detail_carousel_0"; a null tag throws
      // RuntimeException and any other tag throws IllegalArgumentException.
      if ("layout/product_detail_carousel_0".equals(tag)) {
        return new com.obvador.platform.view.productdetailcarousel.databinding.ProductDetailCarouselBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for product_detail_carousel is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not handled here and yield null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.KEYS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>(1);

    static {
      KEYS.put("layout/product_detail_carousel_0", R.layout.product_detail_carousel);
    }
  }
}
