/*
 * Presents one product size in a list. updateModel fills the size label and the selectable and
 * out-of-stock flags from a ProductSize, and bind also records the item position. emitSelection
 * then pushes that recorded position to the RxJava observer supplied at construction.
 */
package com.obvador.app.platform.presentation.product.size.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.obvador.app.platform.domain.product.models.ProductSize
import com.obvador.app.platform.presentation.product.price.presenter.PricePresenter
import com.obvador.app.platform.presentation.product.size.facade.SizeSettingsFacade
import io.reactivex.Observer

class DefaultSizeViewModel(
    private val indexObserver: Observer<Int>,
    private val pricePresenter: PricePresenter,
    private val sizeWithPriceFormat: String,
    private val sizeSettingsFacade: SizeSettingsFacade
) : SizeViewModel {

    /**
     * Null until bind runs, so emitSelection sends nothing for an item that was never bound.
     */
    private var selectedIndex: Int? = null

    override val selectable = ObservableBoolean()
    override val sizeText = ObservableField<String>()
    override val outOfStock = ObservableBoolean()

    private fun isOutOfStock(productSize: ProductSize): Boolean = productSize.quantity <= 0

    /**
     * True only when stock is limited and quantity is from 1 to the limit inclusive; with a limit
     * of 5, quantity 3 gives true, while 0 or 7 give false.
     */
    private fun isSelectable(productSize: ProductSize): Boolean = sizeSettingsFacade.isStockLimited() &&
        productSize.quantity in 1..sizeSettingsFacade.getStockLimit()

    /**
     * sizeWithPriceFormat receives the size first and the presented price second.
     */
    private fun formatSizeText(productSize: ProductSize): String = if (sizeSettingsFacade.showPriceWithSize()) {
        sizeWithPriceFormat.format(productSize.size, pricePresenter.present(productSize.productPrice))
    } else {
        productSize.size
    }

    override fun updateModel(model: ProductSize) {
        sizeText.set(formatSizeText(model))
        selectable.set(isSelectable(model))
        outOfStock.set(isOutOfStock(model))
    }

    override fun bind(model: ProductSize, itemPosition: Int) {
        super.bind(model, itemPosition)
        selectedIndex = itemPosition
    }

    override fun emitSelection() {
        selectedIndex?.let { indexObserver.onNext(it) }
    }

}
