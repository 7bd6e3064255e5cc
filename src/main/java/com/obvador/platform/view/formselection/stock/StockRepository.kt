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

    fun setStockType(stockType: StockType?)
}
