/*
 * Holds a stock type and the largest quantity that can be ordered.
 */
package com.obvador.platform.component.product.selection.domain.model

import com.obvador.platform.model.StockType

data class Stock(
  val stockType: StockType,
  val maxOrderableQuantity: Int
) {
  companion object
}
