package com.obvador.platform.view.formselection.stock

import androidx.lifecycle.LiveData
import com.obvador.platform.model.StockType

/**
 * Holds the stock of the current selection for the views that show it.
 */
interface StockRepository {

    /**
     * True while the current selection is out of stock.
     */
    val outOfStock: LiveData<Boolean>

    /**
     * True while the current selection is low on stock (the grid picker's first stock line).
     */
    val sizeGuideVisible: LiveData<Boolean>

    /**
     * True while the current selection is out of stock (the grid picker's second stock line).
     */
    val sizeButtonVisible: LiveData<Boolean>

    fun setStockType(stockType: StockType?)
}
