package com.obvador.app.platform.view.category.viewbinder

import com.obvador.app.platform.presentation.category.viewmodel.CategoryViewModel
import com.obvador.app.platform.view.ContentView

interface CategoryView : ContentView<CategoryViewModel> {

    /**
     * Returns the category content to its starting scroll position.
     */
    fun scrollToTop()

    /**
     * Loads the categories again from the start.
     */
    fun reload()
}
