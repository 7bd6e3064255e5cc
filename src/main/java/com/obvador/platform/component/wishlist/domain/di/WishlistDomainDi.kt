/*
 * Builds the Koin module for the wishlist domain: eight interactors and the analytics helper. Each
 * constructor's arguments are resolved by type through get(), so every type they take must be
 * bound in the modules loaded with this one. All bindings are factories, so each lookup builds a
 * new object.
 */
package com.obvador.platform.component.wishlist.domain.di

import com.obvador.platform.component.wishlist.domain.analytics.WishlistAnalytics
import com.obvador.platform.component.wishlist.domain.analytics.WishlistAnalyticsImpl
import com.obvador.platform.component.wishlist.domain.interactor.AddPlatformProductToWishlist
import com.obvador.platform.component.wishlist.domain.interactor.AddPlatformProductToWishlistInteractor
import com.obvador.platform.component.wishlist.domain.interactor.AddToWishlist
import com.obvador.platform.component.wishlist.domain.interactor.AddToWishlistInteractor
import com.obvador.platform.component.wishlist.domain.interactor.ClearWishlist
import com.obvador.platform.component.wishlist.domain.interactor.ClearWishlistInteractor
import com.obvador.platform.component.wishlist.domain.interactor.GetWishlistItems
import com.obvador.platform.component.wishlist.domain.interactor.GetWishlistItemsInteractor
import com.obvador.platform.component.wishlist.domain.interactor.IsInWishlist
import com.obvador.platform.component.wishlist.domain.interactor.IsInWishlistInteractor
import com.obvador.platform.component.wishlist.domain.interactor.MergeWishlist
import com.obvador.platform.component.wishlist.domain.interactor.MergeWishlistInteractor
import com.obvador.platform.component.wishlist.domain.interactor.SyncWishlist
import com.obvador.platform.component.wishlist.domain.interactor.SyncWishlistInteractor
import com.obvador.platform.component.wishlist.domain.interactor.WishlistCount
import com.obvador.platform.component.wishlist.domain.interactor.WishlistCountInteractor
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Wishlist interactors and analytics, each registered unqualified and under "Platform" + its class name.
 */
object WishlistDomainDi {

    /**
     * Built once, when WishlistDomainDi is first accessed, and the same Module object is returned
     * to every caller.
     */
    val module = module {
        // The unqualified and the named binding each build their own instance with the same
        // arguments and neither delegates to the other, so a change to a constructor call has to
        // be made in both.
        factory<AddToWishlist> { AddToWishlistInteractor(get(), get()) }
        // The qualifier has no separator: for AddToWishlist it is
        // "Platformcom.obvador.platform.component.wishlist.domain.interactor.AddToWishlist", and a
        // lookup must build the same string.
        factory<AddToWishlist>(named("Platform" + AddToWishlist::class.java.name)) {
            AddToWishlistInteractor(get(), get())
        }
        factory<SyncWishlist> { SyncWishlistInteractor(get(), get()) }
        factory<SyncWishlist>(named("Platform" + SyncWishlist::class.java.name)) {
            SyncWishlistInteractor(get(), get())
        }
        factory<MergeWishlist> { MergeWishlistInteractor(get(), get()) }
        factory<MergeWishlist>(named("Platform" + MergeWishlist::class.java.name)) {
            MergeWishlistInteractor(get(), get())
        }
        factory<AddPlatformProductToWishlist> { AddPlatformProductToWishlistInteractor(get(), get()) }
        factory<AddPlatformProductToWishlist>(named("Platform" + AddPlatformProductToWishlist::class.java.name)) {
            AddPlatformProductToWishlistInteractor(get(), get())
        }
        // These interactors take a single dependency; adding a constructor parameter means adding
        // a get() to both of their bindings.
        factory<WishlistCount> { WishlistCountInteractor(get()) }
        factory<WishlistCount>(named("Platform" + WishlistCount::class.java.name)) { WishlistCountInteractor(get()) }
        factory<ClearWishlist> { ClearWishlistInteractor(get()) }
        factory<ClearWishlist>(named("Platform" + ClearWishlist::class.java.name)) { ClearWishlistInteractor(get()) }
        factory<IsInWishlist> { IsInWishlistInteractor(get()) }
        factory<IsInWishlist>(named("Platform" + IsInWishlist::class.java.name)) { IsInWishlistInteractor(get()) }
        factory<GetWishlistItems> { GetWishlistItemsInteractor(get(), get()) }
        factory<GetWishlistItems>(named("Platform" + GetWishlistItems::class.java.name)) {
            GetWishlistItemsInteractor(get(), get())
        }
        // WishlistAnalyticsImpl gets its one dependency by type, so an unqualified binding of that
        // parameter type must be loaded.
        factory<WishlistAnalytics> { WishlistAnalyticsImpl(get()) }
        factory<WishlistAnalytics>(named("Platform" + WishlistAnalytics::class.java.name)) {
            WishlistAnalyticsImpl(get())
        }
    }
}
