/*
 * Assigns dependencies into a SplashActivity's fields, one static method each, and the method
 * names do not match the fields they fill: injectSystemHelper sets customSnackBar, injectShortcut
 * sets shortcutFactory, injectViewModelFactory sets viewBinder and injectPresenter sets viewModel.
 * Each method is a plain assignment with no checks, so the order of calls does not matter and a
 * later call overwrites an earlier one.
 */
package com.obvador.app.platform.presentation.splash.view;

import com.obvador.app.platform.navigation.AppNavigator;
import com.obvador.app.platform.presentation.splash.view.shortcut.ShortcutInstaller;
import com.obvador.app.platform.presentation.splash.viewModel.SplashViewModel;
import com.obvador.app.platform.presentation.splash.viewModel.SplashViewModelContract;
import com.obvador.app.platform.presentation.system.SnackBarDisplay;
import com.obvador.app.platform.view.ContentView;

public final class SplashActivityMembersInjector {

  public static void injectSystemHelper(
      SplashActivity instance,
      SnackBarDisplay snackBar) {
    instance.customSnackBar = snackBar;
  }

  public static void injectNavigator(
      SplashActivity instance,
      AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectShortcut(
      SplashActivity instance,
      ShortcutInstaller shortcutFactory) {
    instance.shortcutFactory = shortcutFactory;
  }

  public static void injectViewModelFactory(
      SplashActivity instance,
      ContentView<SplashViewModel> viewBinder) {
    instance.viewBinder = viewBinder;
  }

  public static void injectPresenter(
      SplashActivity instance,
      SplashViewModelContract viewModel) {
    instance.viewModel = viewModel;
  }
}
