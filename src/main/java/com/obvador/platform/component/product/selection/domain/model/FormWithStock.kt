/*
 * Pairs one selectable form with its stock type, price and custom data, each of which may be null.
 */
package com.obvador.platform.component.product.selection.domain.model

import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.model.StockType

data class FormWithStock(
  val form: SelectableForm,
  val stockType: StockType?,
  val price: Price?,
  val customData: FormCustomData? = null
)
