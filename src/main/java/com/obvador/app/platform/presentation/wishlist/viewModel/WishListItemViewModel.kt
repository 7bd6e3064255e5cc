package com.obvador.app.platform.presentation.wishlist.viewModel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.presentation.base.adapter.ItemViewModel
import com.obvador.core.presentation.viewmodel.price.PriceViewModel

/**
 * A [ItemViewModel] of type [Product] used to display each item in the wishlist.
 */
interface WishListItemViewModel : ItemViewModel<Product> {

    /**
     * Show/Hide the badge
     */
    val badgeVisible: ObservableBoolean

    /**
     * Holds whether the item is in stock or not
     */
    val inStock: ObservableBoolean

    /**
     * Holds the product brand
     */
    val brand: ObservableField<String>

    /**
     * Holds the product title
     */
    val title: ObservableField<String>

    /**
     * Holds the product subtitle
     */
    val subtitle: ObservableField<String>

    /**
     * Holds the product price
     */
    val priceViewModel: PriceViewModel

    /**
     * Action to be executed when remove.
     */
    fun removeFromWishList()

    /**
     * Action to be executed when add to bag.
     */
    fun addToBag()
}
