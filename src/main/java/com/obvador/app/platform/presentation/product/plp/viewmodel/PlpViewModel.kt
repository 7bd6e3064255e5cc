package com.obvador.app.platform.presentation.product.plp.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.domain.product.models.ProductColor
import com.obvador.app.platform.presentation.base.adapter.ItemViewModel
import com.obvador.app.platform.presentation.product.plp.model.ColorSwatchesSelection
import com.obvador.app.platform.presentation.product.promotion.viewmodel.PromotionViewModel
import com.obvador.core.presentation.viewmodel.price.PriceView2
import com.obvador.platform.favouriteview.viewmodel.FavouriteViewModel
import io.reactivex.Observable

/**
 * Observable state for one product list row, filled from the Product passed to bind, plus streams
 * that report which page the row should open.
 */
interface PlpViewModel : ItemViewModel<Product> {

    /** Product title. */
    val title: ObservableField<String>

    /** Product price. */
    val price: ObservableField<String>

    /** Product color name. */
    val colorName: ObservableField<String>

    /** Denotes whether product is available or not. */
    val isAvailable: ObservableBoolean

    /** Denotes whether see more or less should be shown. */
    val moreVisible: ObservableBoolean

    /** Denotes whether product swatches are visible or not. */
    val swatchesVisible: ObservableBoolean

    /** Denotes whether product badge is visible or not. */
    val promotionVisible: ObservableBoolean

    /** Text that will be shown in case product has badge. */
    val badge: ObservableField<String>

    /** Represents the currently selected product color and the list of available colors. */
    val swatchesSelection: ObservableField<ColorSwatchesSelection>

    /** Denotes whether a product has promotion or not and represents the promotion content. */
    val promotionViewModel: PromotionViewModel

    /** Favorite section inside PLP Viewmodel. */
    val favouriteViewModel: FavouriteViewModel

    /** Allow to show prices. */
    val priceViewModel: PriceView2

    /** Observer when item should open product list category. */
    val openPlpStream: Observable<Product>

    /** Observer when item should open product detail page. */
    val openPdpStream: Observable<Product>

    /**
     * Updates the selected product color.
     *
     * @param productColor The new color to be set.
     */
    fun selectColor(productColor: ProductColor)

    /**
     * Opens the selected product.
     */
    fun openSelected()

    /**
     * Redeclared with a body that calls the ItemViewModel default, so implementations can reach
     * that default through super.bind.
     */
    override fun bind(model: Product, position: Int) = super.bind(model, position)
}
