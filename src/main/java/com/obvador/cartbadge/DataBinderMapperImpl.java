/*
 * Lets data binding find ToolbarCartActionBinding: the layout id is looked up in a sparse array,
 * the view's tag is checked, and the binding is built. Tags are mapped back to layout ids through
 * a nested holder that is loaded on first use. The base adapters mapper is returned as a
 * dependency, so its layouts can be resolved as well.
 */
package com.obvador.cartbadge;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.R;
import com.obvador.cartbadge.databinding.ToolbarCartActionBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-bound layout, the toolbar's bag action, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TOOLBARCARTACTION = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_cart_action, LAYOUT_TOOLBARCARTACTION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any other module's layout falls through
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the exact tag string is accepted; a different non-null tag throws.
      if ("layout/toolbar_cart_action_0".equals(tag)) {
        return new ToolbarCartActionBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for toolbar_cart_action is invalid. Received: " + tag);
    }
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
    Integer tmpVal = InnerLayoutIdLookup.KEYS.get(tag);
    // An unknown tag gives 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Nested, so its map is built only when getLayoutId first touches it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>(1);

    static {
      KEYS.put("layout/toolbar_cart_action_0", R.layout.toolbar_cart_action);
    }
  }
}
