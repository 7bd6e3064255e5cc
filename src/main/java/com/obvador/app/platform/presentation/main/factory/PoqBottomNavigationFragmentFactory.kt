/*
 * Builds the fragment for each bottom bar tab, picking newer or older screens by three injected
 * boolean flags and, for the account tab, by the country config. Each call builds or fetches a
 * fresh fragment and nothing is cached here, so callers decide when to reuse one. The no-item case
 * returns null.
 */
package com.obvador.app.platform.presentation.main.factory

import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.presentation.main.view.BottomNavigationFragment
import com.obvador.app.platform.presentation.main.view.HomeFragment
import com.obvador.app.platform.presentation.myaccount.view.MyAccountFragment
import com.obvador.app.platform.view.category.CategoriesFragment
import com.obvador.app.platform.view.page.fragment.PagesFragment
import com.obvador.platform.view.account.account.ui.PoqAccountFragment
import com.obvador.platform.view.catalogue.categoriesv2.ui.PoqCategoriesFragment
import com.obvador.platform.view.wishlist.dependencyprovider.FragmentProvider
import com.obvador.platform.view.wishlistv3.ui.PoqWishlistFragment

import javax.inject.Inject
import javax.inject.Named

/**
 * Implementation of the [BottomNavigationFragmentFactory].
 *
 * It allows to create the [BottomNavigationFragment] corresponding to each of the different types of bottom bar
 * item.
 */
internal class PoqBottomNavigationFragmentFactory @Inject constructor(
  private val countryConfigRepository: CountryConfigRepository,
  private val fragmentProvider: FragmentProvider,
  @Named("useNewProductListAndNewCategories") private val useNewProductListAndCategoryTab: Boolean,
  @Named("useNewMoreTabAndAccount") private val useNewMoreTabAndAccountTab: Boolean,
  @Named("useWishlistV3") private val isWishlistV3Enabled: Boolean
) : BottomNavigationFragmentFactory {

  override fun createHomeFragment(): BottomNavigationFragment {
    return HomeFragment()
  }

  override fun createCategoriesFragment(): BottomNavigationFragment {
    // The flag is fixed at injection, so this instance always returns the same kind of categories
    // screen.
    return if (useNewProductListAndCategoryTab) {
      PoqCategoriesFragment()
    } else {
      CategoriesFragment()
    }
  }

  override fun createWishlistFragment(): BottomNavigationFragment {
    // When the V3 flag is off, fragmentProvider supplies the wishlist screen instead of it being
    // built here.
    return if(isWishlistV3Enabled) {
      PoqWishlistFragment()
    } else {
      fragmentProvider.createFragment()

    }
  }

  /**
   * Narrows the interface's nullable return to non-null, because every branch yields a fragment.
   */
  override fun createAccountFragment(): BottomNavigationFragment {
    // The new-account flag takes precedence, and the country config is read only when that flag is
    // false. For example, flag false and myAccountEnabled false gives PagesFragment.
    return if (useNewMoreTabAndAccountTab){
      PoqAccountFragment()
    } else if (countryConfigRepository.getCountryConfig().myAccountEnabled) {
      MyAccountFragment()
    } else {
      PagesFragment()
    }
  }

  override fun createNoFragment(): BottomNavigationFragment? {
    return null
  }
}
