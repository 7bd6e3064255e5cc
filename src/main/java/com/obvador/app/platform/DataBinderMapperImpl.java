/*
 * Picks the binding class for each data-bound layout of this module in two steps. A static table
 * turns a layout resource id into a small local id, and a switch on that local id checks the root
 * view's tag before constructing the binding. getLayoutId goes the other way, from a tag string to
 * a layout resource id, through a second table that must list the same layouts under the same
 * tags. Layouts this mapper does not know yield null or 0, and collectDependencies adds the
 * base-adapter mapper alongside it.
 */
package com.obvador.app.platform;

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
   * The local ids serve only as switch labels. Each must be unique and above zero, because zero is
   * what the lookup returns for an unknown layout. They need not be consecutive, as
   * LAYOUT_VHORDERITEMDETAILS (24) and LAYOUT_ADDUSADDRESSACTIVITYLAYOUT (50) show.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 1;

  private static final int LAYOUT_HOMEBANNERSPLACEHOLDERVIEW = 2;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILS = 3;

  private static final int LAYOUT_BOTTOMNAVIGATIONLAYOUT = 4;

  private static final int LAYOUT_COUNTRYITEM = 5;

  private static final int LAYOUT_IMAGEBANNER = 6;

  private static final int LAYOUT_ITEMSTORYCAROUSEL = 7;

  private static final int LAYOUT_REGISTERACCOUNTACTIVITYLAYOUT = 8;

  private static final int LAYOUT_VIEWSTATEPICKER = 9;

  private static final int LAYOUT_SELECTCOUNTRY = 10;

  private static final int LAYOUT_ADDADDRESSACTIVITYLAYOUT = 11;

  private static final int LAYOUT_EDITADDRESSACTIVITYLAYOUT = 12;

  private static final int LAYOUT_EDITUSADDRESSACTIVITYLAYOUT = 13;

  private static final int LAYOUT_EDITADDRESSINFOINPUTVIEW = 14;

  private static final int LAYOUT_EDITADDRESSINFOCONTENT = 15;

  private static final int LAYOUT_VHORDERITEMHISTORY = 16;

  private static final int LAYOUT_VHORDERITEMDETAILS = 24;

  private static final int LAYOUT_COUNTRYPICKERVIEWLAYOUT = 17;

  private static final int LAYOUT_ITEMADDRESSBOOK = 18;

  private static final int LAYOUT_PAGELIST = 19;

  private static final int LAYOUT_MOREROW = 20;

  private static final int LAYOUT_ITEMSTORYCAROUSELFLIPPED = 21;

  private static final int LAYOUT_VIDEOBANNER = 22;

  private static final int LAYOUT_POQVIDEOBANNERVIEW = 23;

  private static final int LAYOUT_VHCOUNTRYITEM = 25;

  private static final int LAYOUT_ADDUSADDRESSACTIVITYLAYOUT = 50;

  private static final int LAYOUT_MOREHEADER = 26;

  private static final int LAYOUT_MORESEPARATOR = 27;

  /**
   * Keys are layout resource ids and values are the local ids above. The 16 is only the starting
   * capacity; the array grows to hold the 28 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each layout added here also needs a matching case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Without the case, getDataBinder falls through to null for it; without
    // the tag entry, getLayoutId returns 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_banners_placeholder_view, LAYOUT_HOMEBANNERSPLACEHOLDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_details, LAYOUT_ACTIVITYPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_navigation_layout, LAYOUT_BOTTOMNAVIGATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_item, LAYOUT_COUNTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_banner, LAYOUT_IMAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_carousel, LAYOUT_ITEMSTORYCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_account_activity_layout, LAYOUT_REGISTERACCOUNTACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_state_picker, LAYOUT_VIEWSTATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_country, LAYOUT_SELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_address_activity_layout, LAYOUT_ADDADDRESSACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_address_activity_layout, LAYOUT_EDITADDRESSACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_usaddress_activity_layout, LAYOUT_EDITUSADDRESSACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_address_info_input_view, LAYOUT_EDITADDRESSINFOINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_address_info_content, LAYOUT_EDITADDRESSINFOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_order_item_history, LAYOUT_VHORDERITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_order_item_details, LAYOUT_VHORDERITEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_picker_view_layout, LAYOUT_COUNTRYPICKERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_book, LAYOUT_ITEMADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_list, LAYOUT_PAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_row, LAYOUT_MOREROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_carousel_flipped, LAYOUT_ITEMSTORYCAROUSELFLIPPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_banner, LAYOUT_VIDEOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poq_video_banner_view, LAYOUT_POQVIDEOBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_country_item, LAYOUT_VHCOUNTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_usaddress_activity_layout, LAYOUT_ADDUSADDRESSACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_header, LAYOUT_MOREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_separator, LAYOUT_MORESEPARATOR);
  }

  /**
   * The list holds one mapper, for the library's base adapters, so the bindings that mapper
   * supplies are found next to this module's own.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for the single-root layout layoutId inflated as view, or null when this
   * module does not map that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an unknown layoutId gives 0 and skips to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Data-bound layouts carry a tag such as "layout/page_list_0" on their root view, and each
      // case below compares that tag with its expected string.
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to any layout, so it fails here before any case runs.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.page_list maps to 19, the LAYOUT_PAGELIST case. A root tagged
      // "layout/page_list_0" yields a PageListBinding; any other tag, including a non-string one,
      // throws an IllegalArgumentException that names the received tag. There is no default case,
      // but every local id in the table has a case.
      switch (localizedLayoutId) {
        // Each case constructs a new binding over view. The tag comparison is the only check here
        // that view has the structure the binding class expects.
        case LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.SplashScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEBANNERSPLACEHOLDERVIEW: {
          if ("layout/home_banners_placeholder_view_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.ShimmerContentLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_banners_placeholder_view is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPRODUCTDETAILS: {
          if ("layout/activity_product_details_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.OrderDetailsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_details is invalid. Received: " + tag);
        }
        case LAYOUT_BOTTOMNAVIGATIONLAYOUT: {
          if ("layout/bottom_navigation_layout_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_navigation_layout is invalid. Received: " + tag);
        }
        case LAYOUT_COUNTRYITEM: {
          if ("layout/country_item_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.CountrySwitcherItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for country_item is invalid. Received: " + tag);
        }
        case LAYOUT_IMAGEBANNER: {
          if ("layout/image_banner_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.ImageBannerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_banner is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSTORYCAROUSEL: {
          if ("layout/item_story_carousel_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.StoriesCarouselItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_carousel is invalid. Received: " + tag);
        }
        case LAYOUT_REGISTERACCOUNTACTIVITYLAYOUT: {
          if ("layout/register_account_activity_layout_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.RegisterAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for register_account_activity_layout is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWSTATEPICKER: {
          if ("layout/view_state_picker_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.StatePickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_state_picker is invalid. Received: " + tag);
        }
        case LAYOUT_SELECTCOUNTRY: {
          if ("layout/select_country_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.CountrySwitcherSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_country is invalid. Received: " + tag);
        }
        // The US and the general add-address layouts both build AddressBookBaseBindingImpl; only
        // the expected tag differs.
        case LAYOUT_ADDUSADDRESSACTIVITYLAYOUT: {
          if ("layout/add_usaddress_activity_layout_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.AddressBookBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_usaddress_activity_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ADDADDRESSACTIVITYLAYOUT: {
          if ("layout/add_address_activity_layout_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.AddressBookBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_address_activity_layout is invalid. Received: " + tag);
        }
        case LAYOUT_EDITADDRESSACTIVITYLAYOUT: {
          if ("layout/edit_address_activity_layout_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.AddressEditCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_address_activity_layout is invalid. Received: " + tag);
        }
        case LAYOUT_EDITUSADDRESSACTIVITYLAYOUT: {
          if ("layout/edit_usaddress_activity_layout_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.EditAddressInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_usaddress_activity_layout is invalid. Received: " + tag);
        }
        // Here the expected tag is not built from the layout name. The input-view layout must be
        // tagged "layout/edit_address_info_input_view_content_0", the same string that
        // InnerLayoutIdLookup maps back to it.
        case LAYOUT_EDITADDRESSINFOINPUTVIEW: {
          if ("layout/edit_address_info_input_view_content_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.AddressInfoInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_address_info_input_view is invalid. Received: " + tag);
        }
        // Likewise, the content layout expects "layout/us_edit_address_info_view_content_0", and
        // it builds the same binding class as the input view above.
        case LAYOUT_EDITADDRESSINFOCONTENT: {
          if ("layout/us_edit_address_info_view_content_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.AddressInfoInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_address_info_content is invalid. Received: " + tag);
        }
        case LAYOUT_VHORDERITEMHISTORY: {
          if ("layout/vh_order_item_history_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.OrderHistoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_order_item_history is invalid. Received: " + tag);
        }
        case LAYOUT_VHORDERITEMDETAILS: {
          if ("layout/vh_order_item_details_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.OrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_order_item_details is invalid. Received: " + tag);
        }
        case LAYOUT_COUNTRYPICKERVIEWLAYOUT: {
          if ("layout/country_picker_view_layout_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.CountryPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for country_picker_view_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMADDRESSBOOK: {
          if ("layout/item_address_book_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.ItemAddressBookBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_book is invalid. Received: " + tag);
        }
        case LAYOUT_PAGELIST: {
          if ("layout/page_list_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.PageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_list is invalid. Received: " + tag);
        }
        case LAYOUT_MOREROW: {
          if ("layout/more_row_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.MoreRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for more_row is invalid. Received: " + tag);
        }
        case LAYOUT_MOREHEADER: {
          if ("layout/more_header_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.PageTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_header is invalid. Received: " + tag);
        }
        case LAYOUT_MORESEPARATOR: {
          if ("layout/more_separator_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.MoreSeparatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for more_separator is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSTORYCAROUSELFLIPPED: {
          if ("layout/item_story_carousel_flipped_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.StoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_carousel_flipped is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOBANNER: {
          if ("layout/video_banner_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.VideoBannerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_banner is invalid. Received: " + tag);
        }
        case LAYOUT_POQVIDEOBANNERVIEW: {
          if ("layout/poq_video_banner_view_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.PoqVideoBannerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for poq_video_banner_view is invalid. Received: " + tag);
        }
        // vh_country_item shares CountrySwitcherItemBinding with country_item.
        case LAYOUT_VHCOUNTRYITEM: {
          if ("layout/vh_country_item_0".equals(tag)) {
            return new com.obvador.app.platform.databinding.CountrySwitcherItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_country_item is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  /**
   * The multi-root overload returns null for every layout id, so no layout of this module is bound
   * here from an array of root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Maps a root tag back to its layout resource id, the reverse of the check in getDataBinder. A
   * result of 0 means the tag is unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A view without a tag has no layout, which is reported as 0.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/more_row_0" gives R.layout.more_row. Any string not listed in KEYS, such as
    // the same name with another suffix, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.KEYS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every id, so no variable name is available from this mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * The nested class is initialised, and its map filled, only when getLayoutId first reads KEYS,
   * not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>(16);

    static {
      // Each tag here must equal the string that its case checks in getDataBinder; otherwise a
      // layout found by tag is rejected when it is bound.
      KEYS.put("layout/activity_splash_0", R.layout.activity_splash);
      KEYS.put("layout/home_banners_placeholder_view_0", R.layout.home_banners_placeholder_view);
      KEYS.put("layout/activity_product_details_0", R.layout.activity_product_details);
      KEYS.put("layout/bottom_navigation_layout_0", R.layout.bottom_navigation_layout);
      KEYS.put("layout/country_item_0", R.layout.country_item);
      KEYS.put("layout/image_banner_0", R.layout.image_banner);
      KEYS.put("layout/item_story_carousel_0", R.layout.item_story_carousel);
      KEYS.put("layout/register_account_activity_layout_0", R.layout.register_account_activity_layout);
      KEYS.put("layout/view_state_picker_0", R.layout.view_state_picker);
      KEYS.put("layout/select_country_0", R.layout.select_country);
      KEYS.put("layout/add_address_activity_layout_0", R.layout.add_address_activity_layout);
      KEYS.put("layout/edit_address_activity_layout_0", R.layout.edit_address_activity_layout);
      KEYS.put("layout/edit_usaddress_activity_layout_0", R.layout.edit_usaddress_activity_layout);
      // These two address-info tags differ from their layout names; the matching cases in
      // getDataBinder check the same strings.
      KEYS.put("layout/edit_address_info_input_view_content_0", R.layout.edit_address_info_input_view);
      KEYS.put("layout/us_edit_address_info_view_content_0", R.layout.edit_address_info_content);
      KEYS.put("layout/vh_order_item_history_0", R.layout.vh_order_item_history);
      KEYS.put("layout/vh_order_item_details_0", R.layout.vh_order_item_details);
      KEYS.put("layout/country_picker_view_layout_0", R.layout.country_picker_view_layout);
      KEYS.put("layout/item_address_book_0", R.layout.item_address_book);
      KEYS.put("layout/page_list_0", R.layout.page_list);
      KEYS.put("layout/more_row_0", R.layout.more_row);
      KEYS.put("layout/more_header_0", R.layout.more_header);
      KEYS.put("layout/more_separator_0", R.layout.more_separator);
      KEYS.put("layout/item_story_carousel_flipped_0", R.layout.item_story_carousel_flipped);
      KEYS.put("layout/video_banner_0", R.layout.video_banner);
      KEYS.put("layout/poq_video_banner_view_0", R.layout.poq_video_banner_view);
      KEYS.put("layout/vh_country_item_0", R.layout.vh_country_item);
      KEYS.put("layout/add_usaddress_activity_layout_0", R.layout.add_usaddress_activity_layout);
    }
  }
}
