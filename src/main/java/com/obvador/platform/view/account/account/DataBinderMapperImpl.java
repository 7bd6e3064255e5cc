/*
 * Turns a data-bound view into its binding. getDataBinder converts the layout resource id into a
 * small local number, checks the view's tag against the tag that layout expects and builds the
 * matching binding. getLayoutId works the other way, from tag to resource id. Layouts that are not
 * listed give null or 0. The forward table, the switch and the reverse table must all list the
 * same six layouts and tags.
 */
package com.obvador.platform.view.account.account;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-bound layouts to their binding classes: the log-in form and the account menu's banner,
 * title, welcome, log-in/register and logout rows.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this mapper's.
   */
  private static final int LAYOUT_POQLOGINVIEW = 1;

  private static final int LAYOUT_BANNER = 2;

  private static final int LAYOUT_TITLE = 3;

  private static final int LAYOUT_WELCOME = 4;

  private static final int LAYOUT_LOGINREGISTER = 5;

  private static final int LAYOUT_LOGOUT = 6;

  /**
   * Keys are R.layout ids and values are the local numbers above, with the array sized for the six
   * entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poq_login_view, LAYOUT_POQLOGINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner, LAYOUT_BANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title, LAYOUT_TITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome, LAYOUT_WELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_register, LAYOUT_LOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout, LAYOUT_LOGOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The data binding library's base adapters mapper is this mapper's only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that the static block did not put in yields 0 here and ends at the null return
    // below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // For a known layout id, an untagged view is an error rather than a null result.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag string. For example, a view with a banner layout id but
      // the tag layout/title_0 throws IllegalArgumentException instead of returning null.
      switch (localizedLayoutId) {
        case LAYOUT_POQLOGINVIEW:
          if ("layout/poq_login_view_0".equals(tag)) {
            return new com.obvador.platform.view.account.account.databinding.PoqLoginViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for poq_login_view is invalid. Received: " + tag);
        case LAYOUT_BANNER:
          if ("layout/banner_0".equals(tag)) {
            return new com.obvador.platform.view.account.account.databinding.BannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for banner is invalid. Received: " + tag);
        case LAYOUT_TITLE:
          if ("layout/title_0".equals(tag)) {
            return new com.obvador.platform.view.account.account.databinding.TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for title is invalid. Received: " + tag);
        case LAYOUT_WELCOME:
          if ("layout/welcome_0".equals(tag)) {
            return new com.obvador.platform.view.account.account.databinding.WelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome is invalid. Received: " + tag);
        case LAYOUT_LOGINREGISTER:
          if ("layout/login_register_0".equals(tag)) {
            return new com.obvador.platform.view.account.account.databinding.LoginRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_register is invalid. Received: " + tag);
        case LAYOUT_LOGOUT:
          if ("layout/logout_0".equals(tag)) {
            return new com.obvador.platform.view.account.account.databinding.LogoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for logout is invalid. Received: " + tag);
      }
    }
    // Null for any layout id this mapper does not list.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null, whatever the views or the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first read of KEYS initialises the holder class below, so the reverse table is only
    // built when getLayoutId is first used.
    Integer tmpVal = InnerLayoutIdLookup.KEYS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Always null, because this mapper gives no names for variable ids.
    return null;
  }

  /**
   * Holds the reverse table from tag string to R.layout id, and it must list the same tags that
   * the switch checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>(6);

    static {
      KEYS.put("layout/poq_login_view_0", R.layout.poq_login_view);
      KEYS.put("layout/banner_0", R.layout.banner);
      KEYS.put("layout/title_0", R.layout.title);
      KEYS.put("layout/welcome_0", R.layout.welcome);
      KEYS.put("layout/login_register_0", R.layout.login_register);
      KEYS.put("layout/logout_0", R.layout.logout);
    }
  }
}
