/*
 * Data-binding mapper for the onboarding module: nine layout ids are mapped to two local ids, and
 * getDataBinder turns a local id into a new binding for a single root view. The screen's layout
 * gets OnboardingBinding, and the eight page layouts share OnboardingPageBinding.
 */
package com.obvador.platform.view.content.onboarding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.view.content.onboarding.databinding.OnboardingBinding;
import com.obvador.platform.view.content.onboarding.databinding.OnboardingPageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-bound layouts to their binding classes: the screen's layout and its pages.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unregistered layout, which
   * getDataBinder reads as no binding.
   */
  private static final int LAYOUT_LAYOUT = 1;

  private static final int LAYOUT_PAGE = 2;

  /**
   * Capacity 9 matches the nine entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout, LAYOUT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_layout_id, LAYOUT_PAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alternate_layout_id, LAYOUT_PAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.get_started_layout_id, LAYOUT_PAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.get_started_alternate_layout_id, LAYOUT_PAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_page_layout, LAYOUT_PAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_page_alternate_layout, LAYOUT_PAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_fragment_account, LAYOUT_PAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_fragment_account_alternative, LAYOUT_PAGE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.get_started_layout_id maps to 2, so the view becomes an
    // OnboardingPageBinding; a layout id from another module maps to 0 and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A registered layout's root must carry a tag; without one, an exception is thrown instead
        // of a binding being built.
        throw new RuntimeException("view must have a tag");
      }
      return localizedLayoutId == LAYOUT_LAYOUT ? new OnboardingBinding(component, view) : new OnboardingPageBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts inflated into several root views are not mapped here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // KEYS is empty, so every non-null tag also gives 0.
    Integer tmpVal = InnerLayoutIdLookup.KEYS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>(0);
  }
}
