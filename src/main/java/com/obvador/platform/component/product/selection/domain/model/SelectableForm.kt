/*
 * The shape shared by each option a user picks, such as Colour or Size.
 */
package com.obvador.platform.component.product.selection.domain.model

interface SelectableForm {
  val id: String
  val name: String
  val value: String
  val imageUrl: String?
}
