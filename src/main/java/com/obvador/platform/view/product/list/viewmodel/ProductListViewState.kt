package com.obvador.platform.view.product.list.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.product.detail.domain.model.ProductDetailIds
import com.obvador.platform.favouriteview.model.FavouriteItem
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.addtowishlistv3.model.AddToWishlistDTO
import com.obvador.platform.view.product.list.model.ProductListItem.UiListing

/**
 * State for a single product tile. Every value except listingFlag, wishlistEnabled and
 * wishlistNotVariant is refreshed by bindListItem, so one holder can be rebound to another
 * listing. availability is narrower than the listing's own selectability: it also requires the
 * form picker setting.
 */
interface ProductListViewState {

    /**
     * List item live data
     */
    val listItem: LiveData<UiListing>

    /**
     * Brand name of product
     */
    val brandName: LiveData<String>

    /**
     * Name of product
     */
    val name: LiveData<String>

    /**
     * Groups of product
     */
    val groups: LiveData<List<String>>

    /**
     * Favourite value for a product
     */
    val favourite: LiveData<FavouriteItem>

    /**
     * First group of product
     */
    val firstGroup: LiveData<String>

    /**
     * Prices of product
     */
    val productInfo: LiveData<Price>

    /**
     * Prices of product, as the swipe-to-like card binds them
     */
    val price: LiveData<Price> get() = productInfo

    /**
     * Brand name of product, the label over its name on the swipe-to-like card
     */
    val label: LiveData<String> get() = brandName

    /**
     * Whether the product can be selected and the form picker is shown
     */
    val availability: LiveData<Boolean>

    /**
     * Product list viewModel
     */
    val productListViewModel: ProductListViewModel

    /**
     * Is wishlist enabled
     */
    val wishlistEnabled: LiveData<Boolean>

    /**
     * If [WishlistLevel] is not VARIANT
     */
    val wishlistNotVariant: LiveData<Boolean>

    /**
     * Flag taken from the product list settings
     */
    val listingFlag: LiveData<Boolean>

    /**
     * Model to add product to wishlist
     */
    val addToWishlist: LiveData<AddToWishlistDTO>

    /**
     * Product card for a tile of product
     */
    val productCard: LiveData<ProductCard>

    /**
     * Product detail ids
     */
    val productDetailIds: LiveData<ProductDetailIds>

    /**
     * To bind listItem and map the data to different live data, to view display
     */
    fun bindListItem(productListItem: UiListing)
}
