/*
 * Models the choice of a variant through its form groups: the selection is either still open, with
 * candidate variants and unchosen groups, or resolved to one variant.
 */
package com.obvador.platform.component.product.selection.domain.model

/**
 * Both states share formList, holding every form group with its stock, and selectedFormList,
 * holding the forms picked so far.
 */
sealed class FormSelection<T : Variant>(
  open val formList: List<List<FormWithStock>>,
  open val selectedFormList: List<SelectableForm>
) {
  /**
   * Still unresolved: possibleVariants holds the candidates, and formListLeftToSelect holds the
   * form groups not yet chosen.
   */
  data class SelectionRequired<T : Variant>(
    override val formList: List<List<FormWithStock>>,
    override val selectedFormList: List<SelectableForm>,
    val possibleVariants: List<T>,
    val formListLeftToSelect: List<List<FormWithStock>>
  ) : FormSelection<T>(formList, selectedFormList)
  /**
   * Resolved state that carries the single variant the chosen forms lead to.
   */
  data class AllSelected<T : Variant>(
    override val formList: List<List<FormWithStock>>,
    override val selectedFormList: List<SelectableForm>,
    val variant: T
  ) : FormSelection<T>(formList, selectedFormList)
}
