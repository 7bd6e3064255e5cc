/*
 * The contract each variant type meets: identity, SKU, stock, price amount and tags.
 */
package com.obvador.platform.component.product.selection.domain.model

import com.obvador.app.platform.domain.models.Price

interface Variant {

  val id: String

  val sku: String

  val name: String

  val stock: Stock

  val priceInfo: Price.Amount

  val tags: List<String>
}
