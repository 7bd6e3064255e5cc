/*
 * Maps this module's single data-bound layout, the order confirmation, to
 * NcLayoutPoqOrderConfirmationBinding. getDataBinder turns the resource id into a local index
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the binding.
 * getLayoutId goes the other way, from a tag string to the resource id. The tag
 * "layout/nc_layout_poq_order_confirmation_0" links the two tables, and any other layout or tag
 * gives null or 0.
 */
package com.obvador.nativecheckout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.nativecheckout.databinding.NcLayoutPoqOrderConfirmationBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-bound layout, the order confirmation, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray returns 0 for a missing key, so 0 can stand
   * for a layout that is not this module's.
   */
  private static final int LAYOUT_NCLAYOUTPOQORDERCONFIRMATION = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // The static block fills the table when the class loads, before any getDataBinder call can
    // read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nc_layout_poq_order_confirmation, LAYOUT_NCLAYOUTPOQORDERCONFIRMATION);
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
      // A view without a tag cannot be matched to a layout version, so this case throws instead of
      // returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_NCLAYOUTPOQORDERCONFIRMATION) {
        // Only this exact tag is accepted. A view with this layout id but any other tag throws
        // IllegalArgumentException, and the message includes the tag that was received.
        if ("layout/nc_layout_poq_order_confirmation_0".equals(tag)) {
          return new NcLayoutPoqOrderConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nc_layout_poq_order_confirmation is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is mapped from several root views, so the array form returns null for every
    // id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/nc_layout_poq_order_confirmation_0" gives
    // R.layout.nc_layout_poq_order_confirmation, and any other tag gives 0.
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
      KEYS.put("layout/nc_layout_poq_order_confirmation_0", R.layout.nc_layout_poq_order_confirmation);
    }
  }
}
