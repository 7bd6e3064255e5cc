/*
 * Implements the product detail view model by splitting each bound UIProductDetail into per-field
 * MutableLiveData streams. bindProductDetail writes the raw fields, then derived values from three
 * injected mappers: a favourite item, a UiReview and an AddToWishlistDTO. Wishlist settings come
 * from WishlistSettingsHolder.settingsFactory(): whether the wishlist is enabled is read once at
 * construction, and the wishlist level is read again on every bind.
 */
package com.obvador.platform.view.productcommon.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.product.detail.domain.model.Description
import com.obvador.platform.component.product.detail.domain.model.Link
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistSettingsHolder
import com.obvador.platform.core.ui.livedata.setIfChanged
import com.obvador.platform.favouriteview.model.FavouriteItem
import com.obvador.platform.view.addtowishlistv3.model.AddToWishlistDTO
import com.obvador.platform.view.product.review.mapper.ReviewMapper
import com.obvador.platform.view.productcommon.mapper.ProductDetailToFavouriteItemMapper
import com.obvador.platform.view.productcommon.mapper.ProductDetailToWishlistMapper
import com.obvador.platform.view.productcommon.model.UIProductDetail
import com.obvador.platform.view.reviews.review.model.UiReview

class ProductDetailViewModelImpl(
    private val productDetailToFavouriteItemMapper: ProductDetailToFavouriteItemMapper,
    private val reviewToUiReviewMapper: ReviewMapper,
    private val uiListingToAddToWishlistDTOMapper: ProductDetailToWishlistMapper
) : ProductDetailViewModel {

    override val productDetail = MutableLiveData<UIProductDetail>()

    override val id = MutableLiveData<String>()

    override val listingId = MutableLiveData<String>()

    override val images = MutableLiveData<List<String>>()

    override val isVideoAvailable = MutableLiveData<Boolean>()

    override val videoUrl = MutableLiveData<String>()

    override val favouriteItem = MutableLiveData<FavouriteItem>()

    override val brand = MutableLiveData<String>()

    override val name = MutableLiveData<String>()

    override val badges = MutableLiveData<List<String>>()

    override val description = MutableLiveData<Description>()

    /**
     * Not part of the ProductDetailViewModel interface, so only code holding the implementation
     * type can observe it.
     */
    val webUrl = MutableLiveData<String>()

    override val links = MutableLiveData<List<Link>>()

    override val review = MutableLiveData<UiReview>()

    override val pricing = MutableLiveData<Price>()

    /**
     * Fixed at construction; bindProductDetail never updates it, so a settings change after
     * creation is not reflected here.
     */
    override val isWishlistEnabled =
        MutableLiveData<Boolean>(WishlistSettingsHolder.settingsFactory().isWishlistV3Enabled)

    override val wishlist = MutableLiveData<AddToWishlistDTO?>()

    init {
        // Gives observers false before the first bind, instead of no value at all.
        isVideoAvailable.setValue(false)
    }

    override fun bindProductDetail(productDetail: UIProductDetail) {
        this.productDetail.setIfChanged(productDetail)

        this.id.setIfChanged(productDetail.id)

        this.listingId.setIfChanged(productDetail.listingId)

        this.images.setIfChanged(productDetail.images)

        // True whenever videoUrl is non-null, regardless of its content.
        this.isVideoAvailable.setIfChanged(productDetail.videoUrl != null)

        this.videoUrl.setIfChanged(productDetail.videoUrl)

        this.favouriteItem.setIfChanged(
            productDetailToFavouriteItemMapper.toFavouriteItem(productDetail)
        )

        this.brand.setIfChanged(productDetail.brand)

        this.name.setIfChanged(productDetail.name)

        this.badges.setIfChanged(productDetail.badges)

        this.description.setIfChanged(productDetail.description)

        this.webUrl.setIfChanged(productDetail.webUrl)

        this.links.setIfChanged(productDetail.links)

        // The review mapper receives the whole detail, not just its review field.
        this.review.setIfChanged(
            reviewToUiReviewMapper.toReviewModel(productDetail)
        )

        this.pricing.setIfChanged(productDetail.pricing)

        // Uses setValue rather than setIfChanged, so observers are notified on every bind,
        // including with a null DTO when the VARIANT level finds no variantId; the level is looked
        // up from settings each time.
        this.wishlist.setValue(uiListingToAddToWishlistDTOMapper.toWishlistModel(
            productDetail,
            WishlistSettingsHolder.settingsFactory().wishlistLevel
        ))
    }
}
