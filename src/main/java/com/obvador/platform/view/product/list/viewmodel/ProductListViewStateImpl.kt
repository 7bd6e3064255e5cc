/*
 * Holds the display state of one product list tile as LiveData fields and fills them from a
 * UiListing. bindListItem copies plain values from the listing, runs the three injected mappers to
 * build the favourite, product card and detail ids, and derives the selectable and availability
 * flags. The listing flag and wishlist fields are read from the settings holders at construction
 * and are not changed by binding. Each field is set through value, so bindListItem has to run on
 * the main thread.
 */
package com.obvador.platform.view.product.list.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.domain.model.ProductDetailIds
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistLevel
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistSettingsHolder
import com.obvador.platform.favouriteview.model.FavouriteItem
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.addtowishlistv3.model.AddToWishlistDTO
import com.obvador.platform.view.formselection.form.model.UiFormWithStock
import com.obvador.platform.view.product.list.ProductListSettingsHolder
import com.obvador.platform.view.product.list.mapper.UiListingToProductDetailMapper
import com.obvador.platform.view.product.list.model.ProductListItem.UiListing

class ProductListViewStateImpl(
    private val productListItemToFavouriteItemListItemMapper: Mapper<FavouriteItem, UiListing>,
    private val productListItemToProductCardMapper: Mapper<ProductCard, UiListing>,
    override val productListViewModel: ProductListViewModel,
    private val uiListingToProductDetailIdsMapper: UiListingToProductDetailMapper
) : ProductListViewState {

    /**
     * Both settings objects are read once, when this instance is created, so later changes to the
     * holders do not reach it.
     */
    private val wishlistSettings = WishlistSettingsHolder.settingsFactory()
    private val productListSettings = ProductListSettingsHolder.settingsFactory()

    override val listItem: MutableLiveData<UiListing> = MutableLiveData()
    override val brandName: MutableLiveData<String> = MutableLiveData()
    override val name: MutableLiveData<String> = MutableLiveData()
    override val groups: MutableLiveData<List<String>> = MutableLiveData()
    override val firstGroup: MutableLiveData<String> = MutableLiveData()
    val rating: MutableLiveData<Float> = MutableLiveData()
    val maxQuantity: MutableLiveData<Int> = MutableLiveData()
    val tags: MutableLiveData<List<String>> = MutableLiveData()
    val images: MutableLiveData<List<String>> = MutableLiveData()
    val forms: MutableLiveData<List<UiFormWithStock>> = MutableLiveData()
    override val favourite: MutableLiveData<FavouriteItem> = MutableLiveData()
    override val productInfo: MutableLiveData<Price> = MutableLiveData()
    val canSelect: MutableLiveData<Boolean> = MutableLiveData()
    override val availability: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Fixed at construction from the settings; bindListItem never rewrites this or the two
     * wishlist fields below.
     */
    override val listingFlag: MutableLiveData<Boolean> =
        MutableLiveData(productListSettings.showListingFlag)
    override val productCard: MutableLiveData<ProductCard> = MutableLiveData()
    override val wishlistEnabled: MutableLiveData<Boolean> =
        MutableLiveData(wishlistSettings.isWishlistV3Enabled)
    /**
     * True for every wishlist level except VARIANT.
     */
    override val wishlistNotVariant: MutableLiveData<Boolean> =
        MutableLiveData(wishlistSettings.wishlistLevel != WishlistLevel.VARIANT)
    override val addToWishlist: MutableLiveData<AddToWishlistDTO> = MutableLiveData()
    override val productDetailIds: MutableLiveData<ProductDetailIds> = MutableLiveData()

    override fun bindListItem(productListItem: UiListing) {
        listItem.value = productListItem

        brandName.value = productListItem.brand
        name.value = productListItem.name
        groups.value = productListItem.selectedForms
        // getOrNull keeps an empty selectedForms list from throwing; firstGroup then holds null.
        firstGroup.value = productListItem.selectedForms.getOrNull(0)

        rating.value = productListItem.review.rating
        tags.value = productListItem.badges
        images.value = productListItem.images
        // Only the first form list is exposed; with no form lists this becomes an empty list
        // rather than null.
        forms.value = productListItem.forms.firstOrNull().orEmpty()

        favourite.value = productListItemToFavouriteItemListItemMapper.map(productListItem)
        productInfo.value = productListItem.pricing
        // True when at least one form list has entries: forms [[], [a]] gives true, while [[]] or
        // [] gives false.
        canSelect.value = productListItem.forms.any { it.isNotEmpty() }
        // Reads canSelect back right after setting it; the == true check treats null as false, and
        // the form picker setting must also be on.
        availability.value = canSelect.value == true && productListSettings.showFormPicker
        productCard.value = productListItemToProductCardMapper.map(productListItem)
        addToWishlist.value = productListItem.addToWishlist
        // Built last, from the same listing, so each field reflects the latest bound item.
        productDetailIds.value = uiListingToProductDetailIdsMapper.toProductDetail(productListItem)
    }
}
