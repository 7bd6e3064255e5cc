/*
 * Builds one Koin module that binds each wishlist v3 domain contract to an implementation under
 * two keys. Every binding except the change observer is a factory, so each lookup builds a new
 * instance. Each get() inside a definition is resolved at that lookup by the type of the
 * constructor parameter in that position. Those types must be defined in a module loaded into the
 * same Koin container, or the lookup throws at that point rather than when this module is loaded.
 * The change observer is a single, and its named key hands back that same instance.
 */
package com.obvador.platform.component.wishlistv3.domain.di

import com.obvador.platform.component.wishlistv3.domain.analytics.WishlistAnalytics
import com.obvador.platform.component.wishlistv3.domain.analytics.WishlistTracker
import com.obvador.platform.component.wishlistv3.domain.interactor.AddToWishlistList
import com.obvador.platform.component.wishlistv3.domain.interactor.AddToWishlistListInteractor
import com.obvador.platform.component.wishlistv3.domain.interactor.AddToWishlistListWithRefresh
import com.obvador.platform.component.wishlistv3.domain.interactor.AddToWishlistSingle
import com.obvador.platform.component.wishlistv3.domain.interactor.AddToWishlistSingleInteractor
import com.obvador.platform.component.wishlistv3.domain.interactor.AddWishlistItemsWithRefresh
import com.obvador.platform.component.wishlistv3.domain.interactor.ClearWishlistInteractor
import com.obvador.platform.component.wishlistv3.domain.interactor.ClearWishlistItems
import com.obvador.platform.component.wishlistv3.domain.interactor.DeleteWishlistInteractor
import com.obvador.platform.component.wishlistv3.domain.interactor.DeleteWishlistItem
import com.obvador.platform.component.wishlistv3.domain.interactor.DeleteWishlistItemIdsInteractor
import com.obvador.platform.component.wishlistv3.domain.interactor.GetWishlistInteractor
import com.obvador.platform.component.wishlistv3.domain.interactor.IsWishlistedInteractor
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveLoginRefresh
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveWishlist
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveWishlistContains
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveWishlistItemCount
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveWishlistItemCountInteractor
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveWishlistItemIds
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveWishlistLoginState
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveWishlistedItemIdsInteractor
import com.obvador.platform.component.wishlistv3.domain.interactor.RefreshWishlistItemsIds
import com.obvador.platform.component.wishlistv3.domain.interactor.RemoveFromWishlistInteractor
import com.obvador.platform.component.wishlistv3.domain.interactor.WishlistChangeNotifierImpl
import com.obvador.platform.component.wishlistv3.domain.interactor.WishlistChangeObserver
import com.obvador.platform.component.wishlistv3.domain.interactor.WishlistItemMutation
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Wishlist v3 interactors, the change notifier and analytics, each registered unqualified and under "Platform" + its class name.
 */
object WishlistV3DomainDi {

    /**
     * The module value is built once, when this object is first read; loading it registers
     * definitions but creates no instance until something is looked up.
     */
    val module = module {
        factory<ObserveWishlistContains> { IsWishlistedInteractor(get(), get()) }
        // The qualifier is the literal "Platform" joined to the interface's fully qualified name
        // with no separator, e.g.
        // "Platformcom.obvador.platform.component.wishlistv3.domain.interactor.ObserveWishlistContains";
        // a lookup has to build exactly this string to reach the entry.
        factory<ObserveWishlistContains>(named("Platform" + ObserveWishlistContains::class.java.name)) {
            // Constructs its own IsWishlistedInteractor, independent of the one behind the
            // unqualified key; replacing the unqualified definition elsewhere leaves this one in
            // place.
            IsWishlistedInteractor(get(), get())
        }
        // Four constructor arguments, each a get() resolved by its parameter type; if any of them
        // has no definition, resolving DeleteWishlistItem fails.
        factory<DeleteWishlistItem> { DeleteWishlistInteractor(get(), get(), get(), get()) }
        factory<DeleteWishlistItem>(named("Platform" + DeleteWishlistItem::class.java.name)) {
            DeleteWishlistInteractor(get(), get(), get(), get())
        }
        factory<ObserveLoginRefresh> { ObserveWishlistLoginState(get(), get(), get()) }
        factory<ObserveLoginRefresh>(named("Platform" + ObserveLoginRefresh::class.java.name)) {
            ObserveWishlistLoginState(get(), get(), get())
        }
        factory<ObserveWishlistItemCount> { ObserveWishlistItemCountInteractor(get(), get()) }
        factory<ObserveWishlistItemCount>(named("Platform" + ObserveWishlistItemCount::class.java.name)) {
            ObserveWishlistItemCountInteractor(get(), get())
        }
        factory<ObserveWishlist> { GetWishlistInteractor(get(), get()) }
        factory<ObserveWishlist>(named("Platform" + ObserveWishlist::class.java.name)) {
            GetWishlistInteractor(get(), get())
        }
        // AddToWishlistListWithRefresh is served by AddWishlistItemsWithRefresh, a separate class
        // from AddToWishlistListInteractor bound further down.
        factory<AddToWishlistListWithRefresh> { AddWishlistItemsWithRefresh(get(), get(), get()) }
        factory<AddToWishlistListWithRefresh>(named("Platform" + AddToWishlistListWithRefresh::class.java.name)) {
            AddWishlistItemsWithRefresh(get(), get(), get())
        }
        // A factory, so every injection gets a fresh interactor and any state it keeps belongs to
        // that instance alone.
        factory<AddToWishlistSingle> { AddToWishlistSingleInteractor(get()) }
        factory<AddToWishlistSingle>(named("Platform" + AddToWishlistSingle::class.java.name)) {
            AddToWishlistSingleInteractor(get())
        }
        // single: one WishlistChangeNotifierImpl per Koin container, created on first lookup, so
        // every holder of WishlistChangeObserver works on the same object.
        single<WishlistChangeObserver> { WishlistChangeNotifierImpl() }
        factory<WishlistChangeObserver>(named("Platform" + WishlistChangeObserver::class.java.name)) {
            // Delegates to the unqualified single instead of constructing, so both keys yield one
            // shared instance; every other named entry in this module constructs anew.
            get<WishlistChangeObserver>()
        }
        // RefreshWishlistItemsIds is bound to ClearWishlistInteractor, and ClearWishlistItems
        // below to DeleteWishlistItemIdsInteractor; edit the implementation class to change what
        // each contract does.
        factory<RefreshWishlistItemsIds> { ClearWishlistInteractor(get(), get()) }
        factory<RefreshWishlistItemsIds>(named("Platform" + RefreshWishlistItemsIds::class.java.name)) {
            ClearWishlistInteractor(get(), get())
        }
        // WishlistItemMutation resolves to RemoveFromWishlistInteractor, which takes a single
        // dependency.
        factory<WishlistItemMutation> { RemoveFromWishlistInteractor(get()) }
        factory<WishlistItemMutation>(named("Platform" + WishlistItemMutation::class.java.name)) {
            RemoveFromWishlistInteractor(get())
        }
        factory<AddToWishlistList> { AddToWishlistListInteractor(get(), get(), get()) }
        factory<AddToWishlistList>(named("Platform" + AddToWishlistList::class.java.name)) {
            AddToWishlistListInteractor(get(), get(), get())
        }
        factory<ClearWishlistItems> { DeleteWishlistItemIdsInteractor(get(), get()) }
        factory<ClearWishlistItems>(named("Platform" + ClearWishlistItems::class.java.name)) {
            DeleteWishlistItemIdsInteractor(get(), get())
        }
        factory<ObserveWishlistItemIds> { ObserveWishlistedItemIdsInteractor(get(), get()) }
        factory<ObserveWishlistItemIds>(named("Platform" + ObserveWishlistItemIds::class.java.name)) {
            ObserveWishlistedItemIdsInteractor(get(), get())
        }
        // The analytics tracker is also a factory, so each injection site receives its own
        // WishlistAnalytics built from two resolved dependencies.
        factory<WishlistTracker> { WishlistAnalytics(get(), get()) }
        factory<WishlistTracker>(named("Platform" + WishlistTracker::class.java.name)) {
            WishlistAnalytics(get(), get())
        }
    }
}
