/*
 * Resolves the size_item layout to SizeItemBindingImpl. getDataBinder converts the layout resource
 * id into a local number, requires the root's tag to match the layout, and then builds the
 * binding. getLayoutId maps the same tag string back to the resource id. Static initializers fill
 * both tables when the class loads, and any other layout gets null or 0.
 */
package com.obvador.sizeselector;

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
   * Any non-zero value works, because the number is only tested with greater than 0 and compared
   * for equality below; 41 and 1 would behave the same.
   */
  private static final int LAYOUT_SIZEITEM = 41;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.size_item, LAYOUT_SIZEITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.size_item gives 41 and continues to the tag check; any other layout id
    // gives 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // A matched layout whose root has no tag throws RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_SIZEITEM) {
        // Only the exact string layout/size_item_0 passes; any other tag throws
        // IllegalArgumentException naming the tag that was received.
        if ("layout/size_item_0".equals(tag)) {
          return new com.obvador.sizeselector.databinding.SizeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for size_item is invalid. Received: " + tag);
      }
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
    // A tag the map does not hold comes back as null and is answered with 0.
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
      // The reverse of the getDataBinder check: the tag maps back to R.layout.size_item.
      KEYS.put("layout/size_item_0", R.layout.size_item);
    }
  }
}
