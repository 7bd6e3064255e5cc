package com.obvador.platform.component.wishlist.data

import com.obvador.app.platform.R

/**
 * Ids of the boolean settings that the wishlist's data layer reads through AppSettingsHolder.
 */
object WishlistDataConfig {
    /**
     * Whether the wishlist's products come from the new product list (products?ids=).
     */
    val useNewProductList = R.bool.use_new_product_list_and_new_categories
}
