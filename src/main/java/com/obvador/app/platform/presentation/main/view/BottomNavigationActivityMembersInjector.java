/*
 * Assigns dependencies into the fields of a BottomNavigationActivity, with one static method per
 * field: the Android injector, the bottom navigation controller, the item factory, the snack bar
 * display, the message binding and the view model. Each method writes its argument straight into
 * the activity field with no checks, so a null argument leaves that field null. The methods share
 * no state and can run in any order, and a later call overwrites an earlier value.
 */
package com.obvador.app.platform.presentation.main.view;

import com.obvador.app.platform.presentation.main.factory.BottomNavigationItemFactory;
import com.obvador.app.platform.presentation.main.viewmodel.BottomNavigationViewModel;
import com.obvador.app.platform.presentation.system.MessageBinding;
import com.obvador.app.platform.presentation.system.SnackBarDisplay;

public final class BottomNavigationActivityMembersInjector {

  public static void injectAndroidInjector(
      BottomNavigationActivity instance,
      dagger.android.DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectBottomNavigationFragmentManager(
      BottomNavigationActivity instance,
      BottomNavigationController fragmentManager) {
    instance.bottomNavigationFragmentManager = fragmentManager;
  }

  public static void injectBottomNavigationItemFactory(
      BottomNavigationActivity instance,
      BottomNavigationItemFactory itemFactory) {
    instance.bottomNavigationItemFactory = itemFactory;
  }

  public static void injectSnackBar(
      BottomNavigationActivity instance,
      SnackBarDisplay snackBar) {
    instance.snackBar = snackBar;
  }

  public static void injectPlatformUtils(
      BottomNavigationActivity instance,
      MessageBinding platformUtils) {
    instance.platformUtils = platformUtils;
  }

  public static void injectViewModel(
      BottomNavigationActivity instance,
      BottomNavigationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
