package com.obvador.app.platform.presentation.main.factory

import com.obvador.app.platform.presentation.main.view.BottomNavigationFragment

/**
 * Allows to create the [BottomNavigationFragment] corresponding to each of the different types of bottom bar item.
 */
interface BottomNavigationFragmentFactory {

  /**
   * Creates the [BottomNavigationFragment] for the home item.
   */
  fun createHomeFragment(): BottomNavigationFragment

  /**
   * Creates the [BottomNavigationFragment] for the categories item.
   */
  fun createCategoriesFragment(): BottomNavigationFragment

  /**
   * Creates the [BottomNavigationFragment] for the wishlist item.
   */
  fun createWishlistFragment(): BottomNavigationFragment

  /**
   * Creates the [BottomNavigationFragment] for the account item.
   */
  fun createAccountFragment(): BottomNavigationFragment?

  /**
   * Creates the [BottomNavigationFragment] for the no item.
   */
  fun createNoFragment(): BottomNavigationFragment?
}
