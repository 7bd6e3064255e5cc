/*
 * Fills the data-binding fields of one category row from a PresentationCategory and reports taps
 * on that row to a shared observer. The model is stored by updateModel, so a tap before the first
 * updateModel call sends nothing. Each later updateModel call overwrites every field except
 * imagesVisible, which is fixed when the object is built.
 */
package com.obvador.app.platform.presentation.category.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.obvador.app.platform.presentation.category.model.PresentationCategory
import io.reactivex.Observer

/**
 * Default implementation of the category item view model
 *
 * @responsibility Represent the item view model for a single category item
 *
 * @property selectedCategoryObserver the observer to notify about the category selection
 */
class CategoryItemViewModelImpl(
    private val selectedCategoryObserver: Observer<PresentationCategory>,
    showCategoryImages: Boolean
) : CategoryItemViewModel {

    private var selectedCategory: PresentationCategory? = null

    override val titleVisible: ObservableBoolean = ObservableBoolean()
    override val title: ObservableField<String> = ObservableField()
    override val expandedVisible: ObservableBoolean = ObservableBoolean()
    override val arrowVisible: ObservableBoolean = ObservableBoolean()
    override val selectable: ObservableBoolean = ObservableBoolean()
    override val loadingVisible: ObservableBoolean = ObservableBoolean()
    override val imageUrl: ObservableField<String> = ObservableField()
    override val level: ObservableInt = ObservableInt()
    override val imagesVisible: ObservableBoolean = ObservableBoolean(showCategoryImages)

    override fun onCategorySelected() {
        selectedCategory?.let {
            selectedCategoryObserver.onNext(it)
        }
    }

    override fun updateModel(model: PresentationCategory) {
        selectedCategory = model
        level.set(model.level)
        // Only categories without a parent show a thumbnail. Child rows get null, so rebinding to
        // a child clears any earlier image.
        imageUrl.set(if (model.category.hasParentCategory()) null else model.category.thumbnailUrl)
        titleVisible.set(model.category.title.isNotEmpty())
        title.set(model.category.title)
        arrowVisible.set(model.category.hasParentCategory())
        selectable.set(model.category.hasSubCategory)
        // EXPANDED shows the expanded marker and LOADING shows the loading indicator. NOT_EXPANDED
        // hides both.
        expandedVisible.set(model.status == PresentationCategory.EXPANDED)
        loadingVisible.set(model.status == PresentationCategory.LOADING)
    }
}
