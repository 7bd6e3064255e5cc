package com.obvador.app.platform.presentation.wishlist.factory

import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.presentation.base.adapter.ItemViewModel
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.wishlist.viewModel.WishListItemViewModelImpl
import com.obvador.core.presentation.viewmodel.price.PriceView2
import com.obvador.core.presentation.viewmodel.price.PriceViewModel
import io.reactivex.Observer
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Responsible for providing instance of [WishListItemViewModel]
 */
class WishListProductViewModelFactory(private val removeWishListItemObserver: Observer<Product>, private val addToBagObserver: Observer<Product>) :
        ItemViewModelFactory<Product>, KoinComponent {

    /**
     * The price view model is resolved from Koin on each call, as the PriceView2 it is registered as. Both observers are shared by every
     * item, so each kind of event arrives on one stream.
     */
    override fun createViewModel(): ItemViewModel<Product> =
            WishListItemViewModelImpl(get<PriceView2>() as PriceViewModel, removeWishListItemObserver, addToBagObserver)
}
