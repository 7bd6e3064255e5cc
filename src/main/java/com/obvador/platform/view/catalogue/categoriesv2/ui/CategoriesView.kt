package com.obvador.platform.view.catalogue.categoriesv2.ui

import android.content.Context
import android.util.AttributeSet
import com.obvador.core.ui.view.BasePoqFrameLayoutView

/**
 * The view of the category tree: [setup] binds it and loads the tree, [resetScroll] takes it back
 * to the top.
 */
abstract class CategoriesView(context: Context, attrs: AttributeSet?) : BasePoqFrameLayoutView(context, attrs) {

    abstract fun setup()

    abstract fun resetScroll()
}
