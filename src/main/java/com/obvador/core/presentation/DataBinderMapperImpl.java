/*
 * Turns an inflated view of one of the core presentation layouts into its binding, and maps known
 * root tags back to layout ids. A layout resource id is first translated through a sparse array
 * into a local constant, then the switch picks the binding class. The error and empty screens keep
 * separate constants but share one binding class. The base adapters mapper is returned as a
 * dependency for layouts outside this module.
 */
package com.obvador.core.presentation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-bound layouts to their binding classes: the carousel's item, the error and empty screens, the price,
 * the carousel and the product card.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, which
   * getDataBinder reads as not this module's layout.
   */
  private static final int LAYOUT_PRODUCTCAROUSELITEM = 1;

  private static final int LAYOUT_VIEWERRORSCREEN = 2;
  private static final int LAYOUT_VIEWPOQPRICE = 3;

  private static final int LAYOUT_PRODUCTCAROUSELVIEW = 4;

  private static final int LAYOUT_POQPRODUCTCARD = 5;

  private static final int LAYOUT_VIEWEMPTYSCREEN = 6;

  /**
   * Seven layout ids map onto six local constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_carousel_item, LAYOUT_PRODUCTCAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_error_screen, LAYOUT_VIEWERRORSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_screen, LAYOUT_VIEWEMPTYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_poq_price, LAYOUT_VIEWPOQPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_carousel_view, LAYOUT_PRODUCTCAROUSELVIEW);
    // Both card orientations map to LAYOUT_POQPRODUCTCARD, so both get a PoqProductCardBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poq_product_card_vertical, LAYOUT_POQPRODUCTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poq_product_card_horizontal, LAYOUT_POQPRODUCTCARD);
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
      // A known layout must carry a tag; a missing one throws a RuntimeException.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        // In the tag-checked cases a wrong tag throws IllegalArgumentException naming the tag
        // received, rather than returning null.
        case LAYOUT_PRODUCTCAROUSELITEM: {
          if ("layout/product_carousel_item_0".equals(tag)) {
            return new com.obvador.core.presentation.databinding.ProductCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_carousel_item is invalid. Received: " + tag);
        }
        // The error and empty screens are separate layouts but both use ComposeLayoutBindingImpl.
        case LAYOUT_VIEWERRORSCREEN: {
          if ("layout/view_error_screen_0".equals(tag)) {
            return new com.obvador.core.presentation.databinding.ComposeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_error_screen is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWEMPTYSCREEN: {
          if ("layout/view_empty_screen_0".equals(tag)) {
            return new com.obvador.core.presentation.databinding.ComposeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_screen is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWPOQPRICE: {
          if ("layout/view_poq_price_0".equals(tag)) {
            return new com.obvador.core.presentation.databinding.PriceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_poq_price is invalid. Received: " + tag);
        }
        // The carousel view and product card cases accept any non-null tag.
        case LAYOUT_PRODUCTCAROUSELVIEW:
          return new com.obvador.core.presentation.databinding.ProductCarouselViewBinding(component, view);
        case LAYOUT_POQPRODUCTCARD:
          return new com.obvador.core.presentation.databinding.PoqProductCardBinding(component, view);
      }
    }
    // Reached only for layouts not in the lookup, since every case above returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Tags absent from KEYS give 0, the value getDataBinder also treats as no layout.
    Integer tmpVal = InnerLayoutIdLookup.KEYS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>(2);

    static {
      KEYS.put("layout/product_carousel_item_0", R.layout.product_carousel_item);
      KEYS.put("layout/view_error_screen_0", R.layout.view_error_screen);
      KEYS.put("layout/view_empty_screen_0", R.layout.view_empty_screen);
      KEYS.put("layout/view_poq_price_0", R.layout.view_poq_price);
    }
  }
}
