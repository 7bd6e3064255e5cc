/*
 * Declares the read-only LiveData a product detail screen observes, with bindProductDetail as the
 * interface's only way to feed them; every stream is derived from the bound UIProductDetail, some
 * through mappers.
 */
package com.obvador.platform.view.productcommon.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.product.detail.domain.model.Description
import com.obvador.platform.component.product.detail.domain.model.Link
import com.obvador.platform.favouriteview.model.FavouriteItem
import com.obvador.platform.view.addtowishlistv3.model.AddToWishlistDTO
import com.obvador.platform.view.productcommon.model.UIProductDetail
import com.obvador.platform.view.reviews.review.model.UiReview

interface ProductDetailViewModel {

    /**
     * Holds the whole bound detail, for observers that need fields with no stream of their own.
     */
    val productDetail: LiveData<UIProductDetail>

    fun bindProductDetail(productDetail: UIProductDetail)

    val id: LiveData<String>

    val listingId: LiveData<String>

    val name: LiveData<String>

    val brand: LiveData<String>

    val images: LiveData<List<String>>

    val isVideoAvailable: LiveData<Boolean>

    val videoUrl: LiveData<String>

    val badges: LiveData<List<String>>

    val description: LiveData<Description>

    val links: LiveData<List<Link>>

    val favouriteItem: LiveData<FavouriteItem>

    val pricing: LiveData<Price>

    val review: LiveData<UiReview>

    val isWishlistEnabled: LiveData<Boolean>

    /**
     * Nullable because the wishlist mapper returns no DTO at VARIANT level when the product has no
     * variantId.
     */
    val wishlist: LiveData<AddToWishlistDTO?>
}
