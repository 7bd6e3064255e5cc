package com.obvador.app.platform.view.wishlist

import com.obvador.app.platform.presentation.main.view.BottomNavigationFragment

/**
 * The wishlist screen's fragment, as a tab of the bottom navigation or inside the wishlist
 * activity.
 */
abstract class WishListFragment : BottomNavigationFragment()
