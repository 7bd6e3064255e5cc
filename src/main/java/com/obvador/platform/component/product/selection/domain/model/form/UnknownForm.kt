/*
 * A fallback form whose fields all have defaults, so UnknownForm() needs no arguments and two
 * default instances compare equal.
 */
package com.obvador.platform.component.product.selection.domain.model.form

import com.obvador.platform.component.product.selection.domain.model.SelectableForm

data class UnknownForm(
  override val id: String = "",
  override val name: String = "",
  override val value: String = "",
  override val imageUrl: String? = null
) : SelectableForm
