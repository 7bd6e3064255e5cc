/*
 * Keeps one nullable stock type in a MutableLiveData, and the three flags are live mappings of it.
 * setStockType is its only writer and, because it sets value, must run on the main thread.
 */
package com.obvador.platform.view.formselection.stock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.obvador.platform.model.StockType

/**
 * Implementation of [StockRepository] that keeps the stock type in memory.
 */
class StockRepositoryImpl : StockRepository {

    /**
     * Starts with no value, so the mapped flags emit nothing until the first setStockType.
     */
    private val stockType = MutableLiveData<StockType?>()

    /**
     * A null stock type maps to false.
     */
    override val outOfStock: LiveData<Boolean> = stockType.map { it == StockType.OutOfStock }

    override val sizeGuideVisible: LiveData<Boolean> = stockType.map { it == StockType.LowOnStock }

    /**
     * This is the same LiveData object as outOfStock, so the two flags always agree.
     */
    override val sizeButtonVisible: LiveData<Boolean> = outOfStock

    override fun setStockType(stockType: StockType?) {
        // Setting null makes every flag false. Setting the same type again emits again, because
        // map does not drop repeated values.
        this.stockType.value = stockType
    }
}
