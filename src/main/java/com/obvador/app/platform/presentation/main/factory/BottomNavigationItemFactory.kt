package com.obvador.app.platform.presentation.main.factory

import android.content.Context
import com.obvador.app.platform.presentation.main.models.BottomNavigationItem

/**
 * Allows to create the different types of bottom bar item from the app dependencies.
 */
interface BottomNavigationItemFactory {

  /**
   * Creates the home item.
   */
  fun createHomeItem(context: Context): BottomNavigationItem

  /**
   * Creates the categories item.
   */
  fun createMenuItem(context: Context): BottomNavigationItem

  /**
   * Creates the wishlist item.
   */
  fun createWishlistItem(context: Context): BottomNavigationItem

  /**
   * Creates the account item.
   */
  fun createAccountItem(context: Context): BottomNavigationItem?

  /**
   * Creates no item.
   */
  fun createNoItem(context: Context): BottomNavigationItem?
}
