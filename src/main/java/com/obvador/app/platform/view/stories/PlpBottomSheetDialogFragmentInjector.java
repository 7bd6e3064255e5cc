/*
 * Sets the navigator and the favourite view model factory directly into the package-visible fields
 * of a PlpBottomSheetDialogFragment, one static method per field.
 */
package com.obvador.app.platform.view.stories;

import com.obvador.app.platform.navigation.AppNavigator;
import com.obvador.platform.favouriteview.factory.FavouriteViewModelFactory;

public final class PlpBottomSheetDialogFragmentInjector {
  public static void injectNavigator(PlpBottomSheetDialogFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectFavouriteViewFactory(PlpBottomSheetDialogFragment instance,
      FavouriteViewModelFactory favouriteViewFactory) {
    instance.favouriteViewFactory = favouriteViewFactory;
  }
}
