/*
 * Describes a product's variants, its form groups and the forms currently chosen.
 */
package com.obvador.platform.component.product.selection.domain.model

interface ProductSelection<T : Variant> {

  val productName: String
  val productId: String

  val selectedVariantId: String

  val variants: List<T>

  /**
   * Throws NoSuchElementException when no variant has this id, and returns the earliest match if
   * ids repeat.
   */
  val selectedVariant: T get() = variants.first { it.id == selectedVariantId }
  val formLists: List<List<SelectableForm>>

  val selectedForms: List<SelectableForm?>
}
