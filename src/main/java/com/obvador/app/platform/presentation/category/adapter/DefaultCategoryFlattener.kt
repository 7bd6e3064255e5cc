package com.obvador.app.platform.presentation.category.adapter

import com.obvador.app.platform.presentation.category.model.PresentationCategory
import javax.inject.Inject

/**
 * This [CategoryFlattener] implementation calculate a flatten [ArrayList] from the given
 * input list of categories and their sub categories.
 */
class DefaultCategoryFlattener @Inject constructor() : CategoryFlattener {

  /**
   * Traverses a category list recursively and appends them in an output
   * array to flatten them.
   *
   * @param input categories list to flatten
   * @param output the destination array
   */
  private fun flattenAll(
    input: List<PresentationCategory>,
    output: ArrayList<PresentationCategory>
  ) {
    for (element in input) {
      flattenCategory(element, output)
    }
  }

  /**
   * Append a new category into the output list. If the status of the category is 1, its children are appended too.
   *
   * @param nextCategory the next category to add to output
   * @param output the output array
   */
  private fun flattenCategory(
    nextCategory: PresentationCategory,
    output: ArrayList<PresentationCategory>
  ) {
    // The parent goes in before its children, giving depth-first pre-order output.
    output.add(nextCategory)
    // Only status 1 expands a category; any other status hides all deeper levels. Example: A
    // (status 1) with child B (status 0) whose child is C gives [A, B].
    if (nextCategory.status == 1) {
      flattenAll(nextCategory.children, output)
    }
  }

  /**
   * Flatten a category list.
   *
   * @param input list to flatten.
   */
  override fun flatten(input: List<PresentationCategory>): List<PresentationCategory> {
    // An empty input gives an empty list.
    val result = ArrayList<PresentationCategory>()
    flattenAll(input, result)
    return result
  }
}
