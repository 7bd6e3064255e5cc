package com.obvador.platform.view.wishlistv3.di

import com.obvador.platform.view.wishlistv3.adapter.factory.NumberOfItemsViewHolderFactory
import com.obvador.platform.view.wishlistv3.adapter.factory.NumberOfItemsViewHolderFactoryImpl
import com.obvador.platform.view.wishlistv3.adapter.factory.WishlistAdapterFactory
import com.obvador.platform.view.wishlistv3.adapter.factory.WishlistAdapterFactoryImpl
import com.obvador.platform.view.wishlistv3.mapper.DomainToUiWishlistItemMapper
import com.obvador.platform.view.wishlistv3.mapper.DomainToUiWishlistMapper
import com.obvador.platform.view.wishlistv3.mapper.PoqDomainToUiWishlistItemMapper
import com.obvador.platform.view.wishlistv3.mapper.PoqDomainToUiWishlistMapper
import com.obvador.platform.view.wishlistv3.mapper.PoqWishlistNumberOfItemsHeaderMapper
import com.obvador.platform.view.wishlistv3.mapper.WishlistNumberOfItemsHeaderMapper
import com.obvador.platform.view.wishlistv3.navigator.FormSelectionNavigator
import com.obvador.platform.view.wishlistv3.navigator.FragmentFormSelectionNavigator
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistCountViewModel
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistCountViewModelContract
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Wishlist v3 screen adapters, view models and mappers, each registered unqualified and under "Platform" + its class name.
 */
object WishlistV3ViewDi {

    val module = module {
        factory<FormSelectionNavigator> { FragmentFormSelectionNavigator() }
        factory<FormSelectionNavigator>(named("Platform" + FormSelectionNavigator::class.java.name)) {
            FragmentFormSelectionNavigator()
        }
        factory<NumberOfItemsViewHolderFactory> { NumberOfItemsViewHolderFactoryImpl() }
        factory<NumberOfItemsViewHolderFactory>(named("Platform" + NumberOfItemsViewHolderFactory::class.java.name)) {
            NumberOfItemsViewHolderFactoryImpl()
        }
        factory<WishlistAdapterFactory> { WishlistAdapterFactoryImpl(get(), get(), get()) }
        factory<WishlistAdapterFactory>(named("Platform" + WishlistAdapterFactory::class.java.name)) {
            WishlistAdapterFactoryImpl(get(), get(), get())
        }
        factory<WishlistCountViewModelContract> { WishlistCountViewModel(get()) }
        factory<WishlistCountViewModelContract>(named("Platform" + WishlistCountViewModelContract::class.java.name)) {
            WishlistCountViewModel(get())
        }
        factory<WishlistNumberOfItemsHeaderMapper> { PoqWishlistNumberOfItemsHeaderMapper() }
        factory<WishlistNumberOfItemsHeaderMapper>(named("Platform" + WishlistNumberOfItemsHeaderMapper::class.java.name)) {
            PoqWishlistNumberOfItemsHeaderMapper()
        }
        factory<DomainToUiWishlistItemMapper> { PoqDomainToUiWishlistItemMapper(get(), get(), get()) }
        factory<DomainToUiWishlistItemMapper>(named("Platform" + DomainToUiWishlistItemMapper::class.java.name)) {
            PoqDomainToUiWishlistItemMapper(get(), get(), get())
        }
        factory<DomainToUiWishlistMapper> { PoqDomainToUiWishlistMapper(get(), get()) }
        factory<DomainToUiWishlistMapper>(named("Platform" + DomainToUiWishlistMapper::class.java.name)) {
            PoqDomainToUiWishlistMapper(get(), get())
        }
    }
}
