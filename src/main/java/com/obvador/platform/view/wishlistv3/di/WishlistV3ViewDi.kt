/*
 * Declares the Koin module that builds the wishlist screen's parts: navigators, adapter and view
 * holder factories, mappers, the count view model, the screen view model and the form handler.
 * Every entry is a factory, so each lookup creates a new instance and nothing is shared unless a
 * caller passes it along. Several interfaces are registered twice with the same implementation,
 * once unqualified and once under "Platform" plus the interface's class name. A few entries take
 * runtime parameters, a Context or an adapter, that callers must supply through parametersOf.
 */
package com.obvador.platform.view.wishlistv3.di

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvador.core.ui.di.activityViewModel
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant
import com.obvador.platform.pagination.adapter.PaginationAdapter
import com.obvador.platform.pagination.adapter.factory.PaginationAdapterFactory
import com.obvador.platform.view.formselection.handler.FormHandler
import com.obvador.platform.view.wishlistv3.adapter.WishlistBaseAdapter
import com.obvador.platform.view.wishlistv3.adapter.factory.CustomViewHolderFactory
import com.obvador.platform.view.wishlistv3.adapter.factory.CustomViewHolderFactoryImpl
import com.obvador.platform.view.wishlistv3.adapter.factory.WishlistItemViewHolderFactory
import com.obvador.platform.view.wishlistv3.adapter.factory.WishlistItemViewHolderFactoryImpl
import com.obvador.platform.view.wishlistv3.mapper.WishlistItemToProductCardMapper
import com.obvador.platform.view.wishlistv3.mapper.WishlistViewModelToDomainDataMapper
import com.obvador.platform.view.wishlistv3.mapper.WishlistViewModelToDomainMapper
import com.obvador.platform.view.wishlistv3.model.WishlistEntry
import com.obvador.platform.view.wishlistv3.navigator.WishlistNavigator
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistFormHandler
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistItemViewModel
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistItemViewModelContract
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistViewModel
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistViewModelImpl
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
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Wishlist v3 screen adapters, view models and mappers, each registered unqualified and under "Platform" + its class name.
 */
object WishlistV3ViewDi {

    val module = module {
        factory<FormSelectionNavigator> { FragmentFormSelectionNavigator() }
        // The qualified copy builds the same implementation; a lookup by this name and a plain
        // lookup each get their own instance.
        factory<FormSelectionNavigator>(named("Platform" + FormSelectionNavigator::class.java.name)) {
            FragmentFormSelectionNavigator()
        }
        factory<NumberOfItemsViewHolderFactory> { NumberOfItemsViewHolderFactoryImpl() }
        factory<NumberOfItemsViewHolderFactory>(named("Platform" + NumberOfItemsViewHolderFactory::class.java.name)) {
            NumberOfItemsViewHolderFactoryImpl()
        }
        // The three constructor arguments are resolved by type each time the factory runs, so each
        // must be registered in the running Koin graph.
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
        // The screen's view model and what the screen, its items and its adapters look up.
        factory<WishlistViewModel> {
            // Two mappers are created here directly rather than resolved, so they can't be
            // replaced through Koin; every other argument is looked up by type at each creation.
            WishlistViewModelImpl(
                getWishlist = get(),
                domainToUiWishlistMapper = get(),
                selectionHandler = get(),
                deleteWishlistUseCase = get(),
                removeFromWishlist = get(),
                addToWishlist = get(),
                wishlistViewModelToGetWishlistRequestMapper = WishlistViewModelToDomainDataMapper(),
                wishlistViewModelToDeleteWishlistRequestMapper = WishlistViewModelToDomainMapper(),
                observeWishlistHasChanged = get(),
                refreshWishlistItemsIdsUseCase = get(),
                wishlistV3Tracker = get()
            )
        }
        // The handler keeps its selections inside the instance, and as a factory a new, empty one
        // is made for each lookup, so parts that must see the same selections have to reach the
        // same handler, for example through the view model's selectionHandler.
        factory<FormHandler<WishlistVariant>> { WishlistFormHandler(get(), get()) }
        factory<WishlistItemViewHolderFactory> { WishlistItemViewHolderFactoryImpl() }
        factory<WishlistItemViewHolderFactory>(named("Platform" + WishlistItemViewHolderFactory::class.java.name)) {
            WishlistItemViewHolderFactoryImpl()
        }
        factory<CustomViewHolderFactory> { CustomViewHolderFactoryImpl() }
        factory<WishlistBaseAdapter<WishlistEntry>> {
            // The scope is kept in a local so that the click callback, which runs later, can
            // resolve a WishlistNavigator built with the clicked destination's context and open
            // its product detail.
            val scope = this
            get<WishlistAdapterFactory>().create { destination ->
                scope.get<WishlistNavigator> { parametersOf(destination.context) }.navigateToProductDetail(destination)
            }
        }
        // Callers pass the WishlistBaseAdapter as the parameter; the pagination adapter's retry
        // action calls that adapter's retry.
        factory<PaginationAdapter<*>> { (adapter: WishlistBaseAdapter<WishlistEntry>) ->
            get<PaginationAdapterFactory>().create(adapter::retry)
        }
        // Needs a Context parameter; each lookup returns a new LinearLayoutManager, which is
        // vertical by default.
        factory<RecyclerView.LayoutManager>(named("wishlistRecyclerViewAdapterName")) { (context: Context) ->
            LinearLayoutManager(context)
        }
        // An item shares the view model of the screen's activity.
        factory<WishlistItemViewModelContract>(named("Platform" + WishlistItemViewModelContract::class.java.name)) { (context: Context) ->
            WishlistItemViewModel(WishlistItemToProductCardMapper(), activityViewModel<WishlistViewModel>(context), get())
        }
    }
}
