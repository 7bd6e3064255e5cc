/*
 * Turns a layout id or a layout tag into the binding object for one of this module's eight
 * data-bound layouts. getDataBinder first maps the app-wide R.layout id to a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before it builds the matching
 * binding class. getLayoutId works the other way, from the tag string stored on the inflated root
 * to the R.layout id. collectDependencies names the base adapters mapper so the data binding
 * framework merges it in beside this one.
 */
package com.obvador.platform.view.product.list;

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
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_DETAILBINDED = 1;

  private static final int LAYOUT_FILTERSBINDED = 2;

  private static final int LAYOUT_LISTING = 3;

  private static final int LAYOUT_MULTISELECTIONFILTERLAYOUT = 4;

  private static final int LAYOUT_MULTISELECTIONITEMDETAILLAYOUT = 5;

  private static final int LAYOUT_MULTISELECTIONITEMLAYOUT = 6;

  private static final int LAYOUT_PRICEFILTERLAYOUT = 7;

  private static final int LAYOUT_TOGGLEFILTERLAYOUT = 8;

  /**
   * The capacity of 8 matches the eight layouts put below. The array grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_binded, LAYOUT_DETAILBINDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filters_binded, LAYOUT_FILTERSBINDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listing, LAYOUT_LISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_selection_filter_layout, LAYOUT_MULTISELECTIONFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_selection_item_detail_layout, LAYOUT_MULTISELECTIONITEMDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_selection_item_layout, LAYOUT_MULTISELECTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_filter_layout, LAYOUT_PRICEFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toggle_filter_layout, LAYOUT_TOGGLEFILTERLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because the base adapters mapper is the only dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.listing gives 3 and takes the LAYOUT_LISTING branch. A layout that is
    // not in the table gives 0, skips every branch and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The inflated root carries a tag that names its layout. A view inflated without data
      // binding has no tag and fails here with a RuntimeException.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_DETAILBINDED) {
        // Only the "_0" tag is accepted for each layout. A known layout id with any other tag
        // throws IllegalArgumentException instead of binding a class to the wrong view tree.
        if ("layout/detail_binded_0".equals(tag)) {
          return new com.obvador.platform.view.product.list.databinding.DetailBindedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_binded is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_FILTERSBINDED) {
        if ("layout/filters_binded_0".equals(tag)) {
          return new com.obvador.platform.view.product.list.databinding.FiltersBindedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filters_binded is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_LISTING) {
        if ("layout/listing_0".equals(tag)) {
          return new com.obvador.platform.view.product.list.databinding.ListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_MULTISELECTIONFILTERLAYOUT) {
        if ("layout/multi_selection_filter_layout_0".equals(tag)) {
          return new com.obvador.platform.view.product.list.databinding.MultiSelectionFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_selection_filter_layout is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_MULTISELECTIONITEMDETAILLAYOUT) {
        if ("layout/multi_selection_item_detail_layout_0".equals(tag)) {
          return new com.obvador.platform.view.product.list.databinding.MultiSelectionItemDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_selection_item_detail_layout is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_MULTISELECTIONITEMLAYOUT) {
        if ("layout/multi_selection_item_layout_0".equals(tag)) {
          return new com.obvador.platform.view.product.list.databinding.MultiSelectionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_selection_item_layout is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_PRICEFILTERLAYOUT) {
        if ("layout/price_filter_layout_0".equals(tag)) {
          return new com.obvador.platform.view.product.list.databinding.PriceFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for price_filter_layout is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_TOGGLEFILTERLAYOUT) {
        if ("layout/toggle_filter_layout_0".equals(tag)) {
          return new com.obvador.platform.view.product.list.databinding.ToggleFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toggle_filter_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always returns null, because this mapper builds bindings only from a single root view.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/listing_0" gives R.layout.listing, while a tag without the "layout/"
    // prefix or the "_0" suffix gives 0.
    Integer tmpVal = InnerLayoutIdLookup.KEYS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Always returns null, because this mapper keeps no names for variable ids.
    return null;
  }

  /**
   * Java initializes a nested holder class on its first use, so the tag map is built only when
   * getLayoutId first reads KEYS, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>(8);

    static {
      KEYS.put("layout/detail_binded_0", R.layout.detail_binded);
      KEYS.put("layout/filters_binded_0", R.layout.filters_binded);
      KEYS.put("layout/listing_0", R.layout.listing);
      KEYS.put("layout/multi_selection_filter_layout_0", R.layout.multi_selection_filter_layout);
      KEYS.put("layout/multi_selection_item_detail_layout_0", R.layout.multi_selection_item_detail_layout);
      KEYS.put("layout/multi_selection_item_layout_0", R.layout.multi_selection_item_layout);
      KEYS.put("layout/price_filter_layout_0", R.layout.price_filter_layout);
      KEYS.put("layout/toggle_filter_layout_0", R.layout.toggle_filter_layout);
    }
  }
}
