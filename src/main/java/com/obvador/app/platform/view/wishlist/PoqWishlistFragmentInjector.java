/*
 * Places a wishlist navigator and a wishlist dependency provider directly into the package-visible
 * fields of a PoqWishlistFragment, one static method per field.
 */
package com.obvador.app.platform.view.wishlist;

import com.obvador.platform.view.wishlist.dependencyprovider.WishlistDependencies;
import com.obvador.platform.view.wishlist.navigator.WishlistNavigator;

public final class PoqWishlistFragmentInjector {
  public static void injectNavigator(PoqWishlistFragment instance, WishlistNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDependencyProvider(PoqWishlistFragment instance,
      WishlistDependencies dependencyProvider) {
    instance.dependencies = dependencyProvider;
  }
}
