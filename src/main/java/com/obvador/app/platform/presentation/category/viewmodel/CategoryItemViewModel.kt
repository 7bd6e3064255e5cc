package com.obvador.app.platform.presentation.category.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.obvador.app.platform.presentation.base.adapter.ItemViewModel
import com.obvador.app.platform.presentation.category.model.PresentationCategory

/**
 * View model for the category item
 *
 * @property titleVisible the title visible property
 * @property title the title of the category
 * @property expandedVisible the expanded state
 * @property arrowVisible the arrow visible property
 * @property selectable defines if the category is selectable (opens a new tree of categories)
 * @property loadingVisible the loading visibility property
 * @property imageUrl the url of the category image
 * @property level the level of the children
 * @property imagesVisible the images visible flag
 *
 * @responsibility Represent the item view model for a single category item
 */
interface CategoryItemViewModel : ItemViewModel<PresentationCategory> {
    val titleVisible: ObservableBoolean
    val title: ObservableField<String>
    val expandedVisible: ObservableBoolean
    /**
     * True for categories with a parent; these rows also get no image.
     */
    val arrowVisible: ObservableBoolean
    val selectable: ObservableBoolean
    val loadingVisible: ObservableBoolean
    val imageUrl: ObservableField<String>
    /**
     * Nesting depth of the bound category, 0 for top level.
     */
    val level: ObservableInt

    val imagesVisible: ObservableBoolean

    /**
     * Forwards the bound category to the selection observer; does nothing until a model is bound.
     */
    fun onCategorySelected()
}
