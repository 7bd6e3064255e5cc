/*
 * Turns this module's data-bound layouts into their binding classes. getDataBinder maps a layout
 * id to an internal code, checks the root view's tag against that layout's single
 * "layout/<name>_0" tag, and constructs the matching binding. getLayoutId maps such a tag back to
 * its layout id. collectDependencies adds the base adapters mapper, while layouts outside the
 * table, multi-root views and BR id names all get null here.
 */
package com.obvador.platform.view.product.detail;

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
   * Codes start at 1, because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_PRODUCTGALLERY = 1;

  private static final int LAYOUT_VIEWGALLERY = 2;

  private static final int LAYOUT_VIEWPRODUCTDETAILFULLSCREEN = 3;

  private static final int LAYOUT_UIWIDGETPRODUCTDESCRIPTION = 4;

  private static final int LAYOUT_SHARESECTIONLAYOUT = 5;

  private static final int LAYOUT_LINKSECTIONCONTENT = 6;

  private static final int LAYOUT_FULLSCREENGALLERYPAGEITEM = 7;

  private static final int LAYOUT_PROMOTIONLAYOUT = 8;

  private static final int LAYOUT_STOREAVAILABILITYLAYOUT = 9;

  /**
   * The capacity is only a starting size; the array grows as the nine entries below are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Each layout id appears once and maps to one code. A layout added here also needs a case in
    // getDataBinder and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_gallery, LAYOUT_PRODUCTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gallery, LAYOUT_VIEWGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_full_screen, LAYOUT_VIEWPRODUCTDETAILFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_widget_product_description, LAYOUT_UIWIDGETPRODUCTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_section_layout, LAYOUT_SHARESECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_section_content, LAYOUT_LINKSECTIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_screen_gallery_page_item, LAYOUT_FULLSCREENGALLERYPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promotion_layout, LAYOUT_PROMOTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_availability_layout, LAYOUT_STOREAVAILABILITYLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base adapters mapper is built on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // A matched layout whose root view has no tag fails at once with RuntimeException rather
      // than returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's "_0" tag, and any other tag throws
      // IllegalArgumentException with the received tag. For example, R.layout.view_gallery maps to
      // code 2, and tag "layout/view_gallery_0" then builds GalleryPagerBindingImpl.
      switch (localizedLayoutId) {
        case LAYOUT_PRODUCTGALLERY: {
          // The binding class is chosen by this switch and not by the layout's name:
          // product_gallery yields ProductGalleryItemBindingImpl.
          if ("layout/product_gallery_0".equals(tag)) {
            return new com.obvador.platform.view.product.detail.databinding.ProductGalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_gallery is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWGALLERY: {
          if ("layout/view_gallery_0".equals(tag)) {
            return new com.obvador.platform.view.product.detail.databinding.GalleryPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gallery is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWPRODUCTDETAILFULLSCREEN: {
          if ("layout/view_product_detail_full_screen_0".equals(tag)) {
            return new com.obvador.platform.view.product.detail.databinding.FullScreenGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_detail_full_screen is invalid. Received: " + tag);
        }
        case LAYOUT_UIWIDGETPRODUCTDESCRIPTION: {
          if ("layout/ui_widget_product_description_0".equals(tag)) {
            return new com.obvador.platform.view.product.detail.databinding.ProductDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_widget_product_description is invalid. Received: " + tag);
        }
        case LAYOUT_SHARESECTIONLAYOUT: {
          if ("layout/share_section_layout_0".equals(tag)) {
            return new com.obvador.platform.view.product.detail.databinding.ShareButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_section_layout is invalid. Received: " + tag);
        }
        case LAYOUT_LINKSECTIONCONTENT: {
          if ("layout/link_section_content_0".equals(tag)) {
            return new com.obvador.platform.view.product.detail.databinding.ProductLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for link_section_content is invalid. Received: " + tag);
        }
        case LAYOUT_FULLSCREENGALLERYPAGEITEM: {
          if ("layout/full_screen_gallery_page_item_0".equals(tag)) {
            return new com.obvador.platform.view.product.detail.databinding.FullScreenGalleryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for full_screen_gallery_page_item is invalid. Received: " + tag);
        }
        case LAYOUT_PROMOTIONLAYOUT: {
          if ("layout/promotion_layout_0".equals(tag)) {
            return new com.obvador.platform.view.product.detail.databinding.PromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promotion_layout is invalid. Received: " + tag);
        }
        case LAYOUT_STOREAVAILABILITYLAYOUT: {
          if ("layout/store_availability_layout_0".equals(tag)) {
            return new com.obvador.platform.view.product.detail.databinding.StoreAvailabilityLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for store_availability_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Bindings that span several root views are never built by this mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same as an unknown one.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/promotion_layout_0" gives R.layout.promotion_layout, and any tag not in
    // KEYS gives 0.
    Integer tmpVal = InnerLayoutIdLookup.KEYS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every id, so no variable name is ever resolved here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Java initialises this nested class on first use, so KEYS is filled only when getLayoutId first
   * receives a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>(7);

    static {
      // Each key is the same tag that getDataBinder accepts for that layout, so a tag maps back to
      // the layout whose case takes it.
      KEYS.put("layout/product_gallery_0", R.layout.product_gallery);
      KEYS.put("layout/view_gallery_0", R.layout.view_gallery);
      KEYS.put("layout/view_product_detail_full_screen_0", R.layout.view_product_detail_full_screen);
      KEYS.put("layout/ui_widget_product_description_0", R.layout.ui_widget_product_description);
      KEYS.put("layout/share_section_layout_0", R.layout.share_section_layout);
      KEYS.put("layout/link_section_content_0", R.layout.link_section_content);
      KEYS.put("layout/full_screen_gallery_page_item_0", R.layout.full_screen_gallery_page_item);
      KEYS.put("layout/promotion_layout_0", R.layout.promotion_layout);
      KEYS.put("layout/store_availability_layout_0", R.layout.store_availability_layout);
    }
  }
}
