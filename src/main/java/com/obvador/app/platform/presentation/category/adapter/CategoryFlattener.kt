package com.obvador.app.platform.presentation.category.adapter

import com.obvador.app.platform.presentation.category.model.PresentationCategory

/**
 * Interface that describes the operations needed to flatten a category tree.
 */
interface CategoryFlattener {

  /**
   * Flatten a category tree into a single list.
   *
   * @param input categories to flatten.
   */
  fun flatten(input: List<PresentationCategory>): List<PresentationCategory>
}
