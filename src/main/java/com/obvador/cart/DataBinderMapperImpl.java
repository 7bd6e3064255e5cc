/*
 * Maps the cart module's seven data-bound layouts to their binding classes. A layout resource id
 * is first turned into a local code from 1 to 7. The view's tag must then equal the expected
 * "layout/<name>_0" string before the matching binding is built. getLayoutId does the reverse
 * lookup, from tag to resource id. Layouts of other modules are handled by the mappers returned
 * from collectDependencies.
 */
package com.obvador.cart;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.cart.databinding.CartViewBinding;
import com.obvador.cart.databinding.CheckoutPanelViewBinding;
import com.obvador.cart.databinding.ItemCartListAddVoucherBinding;
import com.obvador.cart.databinding.ItemCartListAppliedVoucherBinding;
import com.obvador.cart.databinding.ItemCartListBinding;
import com.obvador.cart.databinding.ItemCartListVoucherTitleBinding;
import com.obvador.cart.databinding.QuantitySelectorBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1, so the 0 that SparseIntArray returns for a missing key can mean
   * "not a cart layout".
   */
  private static final int LAYOUT_CARTVIEW = 1;

  private static final int LAYOUT_CHECKOUTPANELVIEW = 2;

  private static final int LAYOUT_ITEMCARTLIST = 3;

  private static final int LAYOUT_ITEMCARTLISTADDVOUCHER = 4;

  private static final int LAYOUT_ITEMCARTLISTAPPLIEDVOUCHER = 5;

  private static final int LAYOUT_ITEMCARTLISTVOUCHERTITLE = 6;

  private static final int LAYOUT_QUANTITYSELECTOR = 7;

  /**
   * Sized for exactly the seven entries filled in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(CartLayoutIds.cart_view, LAYOUT_CARTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CartLayoutIds.checkout_panel_view, LAYOUT_CHECKOUTPANELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CartLayoutIds.item_cart_list, LAYOUT_ITEMCARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CartLayoutIds.item_cart_list_add_voucher, LAYOUT_ITEMCARTLISTADDVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CartLayoutIds.item_cart_list_applied_voucher, LAYOUT_ITEMCARTLISTAPPLIEDVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CartLayoutIds.item_cart_list_voucher_title, LAYOUT_ITEMCARTLISTVOUCHERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CartLayoutIds.quantity_selector, LAYOUT_QUANTITYSELECTOR);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers from the base adapters library and two other modules, which cover the
    // layouts this class doesn't know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvador.core.presentation.DataBinderMapperImpl());
    result.add(new com.obvador.platform.view.account.inputform.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId the lookup returns 0, which skips the switch, and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error instead of falling back
      // to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CARTVIEW: {
          // Each case accepts only the exact tag for its layout. For example, a cart_view root
          // tagged "layout/quantity_selector_0" throws IllegalArgumentException.
          if("layout/cart_view_0".equals(tag)) {
            return new CartViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTPANELVIEW: {
          if("layout/checkout_panel_view_0".equals(tag)) {
            return new CheckoutPanelViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_panel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTLIST: {
          if("layout/item_cart_list_0".equals(tag)) {
            return new ItemCartListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTLISTADDVOUCHER: {
          if("layout/item_cart_list_add_voucher_0".equals(tag)) {
            return new ItemCartListAddVoucherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_list_add_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTLISTAPPLIEDVOUCHER: {
          if("layout/item_cart_list_applied_voucher_0".equals(tag)) {
            return new ItemCartListAppliedVoucherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_list_applied_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTLISTVOUCHERTITLE: {
          if("layout/item_cart_list_voucher_title_0".equals(tag)) {
            return new ItemCartListVoucherTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_list_voucher_title is invalid. Received: " + tag);
        }
        case  LAYOUT_QUANTITYSELECTOR: {
          if("layout/quantity_selector_0".equals(tag)) {
            return new QuantitySelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quantity_selector is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null right away.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Checks only the first view's tag. Even for a known layout with a tag, this overload always
      // ends by returning null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unrecognised tag both yield 0.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeping the tag map in a nested class means it is only built the first time getLayoutId reads
   * it, under the JVM's class-initialisation rules.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same seven layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string.
     */
    private static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/cart_view_0", CartLayoutIds.cart_view);
      sKeys.put("layout/checkout_panel_view_0", CartLayoutIds.checkout_panel_view);
      sKeys.put("layout/item_cart_list_0", CartLayoutIds.item_cart_list);
      sKeys.put("layout/item_cart_list_add_voucher_0", CartLayoutIds.item_cart_list_add_voucher);
      sKeys.put("layout/item_cart_list_applied_voucher_0", CartLayoutIds.item_cart_list_applied_voucher);
      sKeys.put("layout/item_cart_list_voucher_title_0", CartLayoutIds.item_cart_list_voucher_title);
      sKeys.put("layout/quantity_selector_0", CartLayoutIds.quantity_selector);
    }
  }
}
