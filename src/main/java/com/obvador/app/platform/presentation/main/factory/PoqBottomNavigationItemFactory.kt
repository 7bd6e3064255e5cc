package com.obvador.app.platform.presentation.main.factory

import kotlinx.coroutines.rx2.asFlow
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import com.obvador.app.platform.DrawableIds
import com.obvador.app.platform.StringIds
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.presentation.main.models.BadgeObservable
import com.obvador.app.platform.presentation.main.models.BottomNavigationItem
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.wishlist.domain.interactor.WishlistCount
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveWishlistItemCount
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.account.account.viewmodel.AccountViewModel

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.flow.map

import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

/**
 * Implementation of the [BottomNavigationItemFactory].
 *
 * It allows to create the different types of bottom bar item from the app dependencies.
 */
internal class PoqBottomNavigationItemFactory @Inject constructor(
  private val wishlistCount: WishlistCount,
  private val countryConfigRepository: CountryConfigRepository,
  @Named("useNewMoreTabAndAccount") private val isMoreTabRedesignApplied: Boolean,
  @Named("useWishlistV3") private val isWishlistV3Enabled: Boolean,
  private val observeWishlistItemCount: ObserveWishlistItemCount
) : BottomNavigationItemFactory, KoinComponent {

  override fun createHomeItem(context: Context): BottomNavigationItem {
    return BottomNavigationItem(
      StringIds.bottomBarHome,
      DrawableIds.bottomBarHome
    )
  }

  override fun createMenuItem(context: Context): BottomNavigationItem {
    return BottomNavigationItem(
      StringIds.bottomBarMenu,
      DrawableIds.bottomBarMenu
    )
  }

  override fun createWishlistItem(context: Context): BottomNavigationItem {
    // The count source follows the same isWishlistV3Enabled flag as the wishlist fragment, so the badge
    // counts the list that tab shows.
    val count = if(!isWishlistV3Enabled) wishlistCount() else
      observeWishlistItemCount()
    return BottomNavigationItem(
      title = StringIds.bottomBarWishlist,
      icon = DrawableIds.bottomBarWishlist,
      badgeObservable = BadgeObservable.Count(count.asFlow())
    )
  }

  override fun createAccountItem(context: Context): BottomNavigationItem {
    // This has the same precedence as the account fragment: the new account flag first, then the
    // country config. Keep the two in step so the item matches its fragment.
    return when {
      isMoreTabRedesignApplied -> context.createLoggedInAccountItem()
      countryConfigRepository.getCountryConfig().myAccountEnabled -> createMemberItem()
      else -> createGuestItem()
    }
  }

  private fun Context.createLoggedInAccountItem(): BottomNavigationItem {
    // The view model is shared with the hosting activity; fall back to the root Koin scope when there is none.
    val iconDrawablePredicate = try {
      // Any exception from here through the get call falls back to the root Koin container below.
      val parentActivity = requireFragmentActivity()
      val viewModelClass = AccountViewModel::class
      val viewModelStore = parentActivity.viewModelStore
      val defaultViewModelCreationExtras = parentActivity.defaultViewModelCreationExtras
      val parameters = contextParameters(parentActivity, null)
      val factory = KoinViewModelFactory(viewModelClass, parentActivity.getKoinScope(), null, parameters)
      // Resolving through the activity's ViewModelStore returns the instance already held there,
      // if any. The badge then follows the same badge count the activity's other users see.
      @Suppress("UNCHECKED_CAST")
      ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
        .get(viewModelClass.java as Class<ViewModel>) as AccountViewModel
    } catch (exception: Exception) {
      // The fallback is built with this context as its parameter and is not held in the activity's
      // store.
      KoinJavaComponent.getKoin().get<AccountViewModel>(null, contextParameters(this, null))
    }.getBadgeCount().asFlow().map { badgeCount ->
      badgeCount > 0
    }

    // The dot shows while the badge count is positive. A value of 0 or below hides it.
    return BottomNavigationItem(
      StringIds.bottomBarAccount,
      DrawableIds.bottomBarAccount,
      BadgeObservable.Dot(iconDrawablePredicate)
    )
  }

  private fun createGuestItem(): BottomNavigationItem {
    return BottomNavigationItem(StringIds.bottomBarGuest, DrawableIds.bottomBarGuest)
  }

  private fun createMemberItem(): BottomNavigationItem {
    return BottomNavigationItem(StringIds.bottomBarMember, DrawableIds.bottomBarMember)
  }

  override fun createNoItem(context: Context): BottomNavigationItem? {
    return null
  }
}
