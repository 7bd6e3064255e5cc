/*
 * Drives one product tile in a list. updateModel copies a Product into observable fields for data
 * binding and pushes its prices to the price view model. selectColor rewrites that same Product to
 * a chosen color, and openSelected emits it on one of two navigation streams. The Product held in
 * selectedModel is the state all three share, so selectColor and openSelected do nothing until
 * updateModel has run at least once.
 */
package com.obvador.app.platform.presentation.product.plp.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.domain.product.models.ProductColor
import com.obvador.app.platform.presentation.product.plp.model.ColorSwatchesSelection
import com.obvador.app.platform.presentation.product.promotion.viewmodel.PromotionViewModel
import com.obvador.core.presentation.viewmodel.price.PriceView2
import com.obvador.platform.favouriteview.viewmodel.FavouriteViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * maxNumberOfColorSwatches is the swatch count above which moreVisible can turn on.
 */
class PlpViewModelImpl(
    private val maxNumberOfColorSwatches: Int,
    override val promotionViewModel: PromotionViewModel,
    override val favouriteViewModel: FavouriteViewModel,
    override val priceViewModel: PriceView2
) : PlpViewModel {

    override val title = ObservableField<String>()

    override val price = ObservableField<String>()

    override val colorName = ObservableField<String>()

    /** Selected {@link Product}. */
    val selectedModel: ObservableField<Product> = ObservableField()

    override val isAvailable: ObservableBoolean = ObservableBoolean()

    /** Denotes whether see more or less should be shown. */
    override val moreVisible = ObservableBoolean()

    override val swatchesVisible: ObservableBoolean = ObservableBoolean()

    override val promotionVisible: ObservableBoolean = ObservableBoolean()

    override val badge: ObservableField<String> = ObservableField()

    override val swatchesSelection: ObservableField<ColorSwatchesSelection> = ObservableField()

    /**
     * The subjects stay private, and hide() lets subscribers observe without pushing events. A
     * PublishSubject delivers only events emitted after subscription, so opens requested before
     * anyone subscribes are lost.
     */
    private val openPlpPS: PublishSubject<Product> = PublishSubject.create()

    override val openPlpStream: Observable<Product> = openPlpPS.hide()

    private val openPdpPS: PublishSubject<Product> = PublishSubject.create()

    override val openPdpStream: Observable<Product> = openPdpPS.hide()

    public override fun bind(model: Product, position: Int) {
        super.bind(model, position)
    }

    /**
     * Mutates the held Product in place rather than replacing it, so the object passed to
     * updateModel itself takes the chosen color's id, external id, title and thumbnail.
     */
    override fun selectColor(productColor: ProductColor) {
        selectedModel.get()?.let {
            it.id = productColor.productID
            it.externalID = productColor.externalID
            it.title = productColor.title
            title.set(productColor.title)
            val thumbnailUrl = if (productColor.thumbnailUrl.isEmpty()) productColor.imageUrl else productColor.thumbnailUrl
            it.thumbnailUrl = thumbnailUrl
            colorName.set(thumbnailUrl)
            // The swatch list stays that of the held Product; only the selected id moves to the
            // chosen color's product id.
            swatchesSelection.set(ColorSwatchesSelection(it.productColors, productColor.productID))
            // The field still references the same mutated object, so observers are told explicitly
            // that its contents changed.
            selectedModel.notifyChange()
            favouriteViewModel.setProduct(it)
        }
    }

    override fun updateModel(model: Product) {
        selectedModel.set(model)
        title.set(model.title)
        price.set(model.brand)
        colorName.set(model.thumbnailUrl)
        isAvailable.set(model.isInStock)
        swatchesVisible.set(model.productColors.isNotEmpty())
        // Needs both the flag and more colors than the cap: with a cap of 4, six colors show the
        // toggle and four do not.
        moreVisible.set(model.isHasMoreColors && model.productColors.size > maxNumberOfColorSwatches)
        promotionVisible.set(model.isBadge)
        badge.set(model.promotion)
        swatchesSelection.set(ColorSwatchesSelection(model.productColors, model.id))
        favouriteViewModel.setProduct(model)

        val productPrice = model.productPrice
        val mainPrice = productPrice.price
        // A sale price is passed only when the special price is flagged as shown, and blank range
        // strings are passed as null.
        val salePrice = if (productPrice.isSpecialPriceShown()) productPrice.specialPrice else null
        val priceRange = productPrice.priceRange.takeIf { it.isNotBlank() }
        val specialPriceRange = productPrice.specialPriceRange.takeIf { it.isNotBlank() }
        priceViewModel.showPrices(mainPrice, salePrice, priceRange, specialPriceRange)
    }

    override fun openSelected() {
        selectedModel.get()?.let {
            // Products with related products open a product list, and all others open the detail
            // page.
            if (it.hasRelatedProducts) openPlpPS.onNext(it) else openPdpPS.onNext(it)
        }
    }
}
