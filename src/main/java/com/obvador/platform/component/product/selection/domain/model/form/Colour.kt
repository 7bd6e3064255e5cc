/*
 * A colour option as a SelectableForm, where data-class equality compares all four fields,
 * including imageUrl.
 */
package com.obvador.platform.component.product.selection.domain.model.form

import com.obvador.platform.component.product.selection.domain.model.SelectableForm

data class Colour(
  override val id: String,
  override val name: String,
  override val value: String,
  override val imageUrl: String?
) : SelectableForm
