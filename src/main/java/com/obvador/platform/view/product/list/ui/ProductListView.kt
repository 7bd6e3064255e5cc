package com.obvador.platform.view.product.list.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import com.obvador.core.ui.view.BasePoqFrameLayoutView

/**
 * Abstract base class for a view that displays a list of products.
 *
 * @param context The context in which the view is created.
 * @param attrs AttributeSet containing XML attributes for the view.
 */
abstract class ProductListView(context: Context, attrs: AttributeSet?) :
    BasePoqFrameLayoutView(context, attrs), androidx.lifecycle.DefaultLifecycleObserver {

    /**
     * Binds the provided toolbar and title to the view.
     * @param toolbar The Toolbar to bind to.
     * @param title The title to display in the Toolbar.
     */
    abstract fun bindToolbar(toolbar: Toolbar, title: String)

    /**
     * Binds the view with a Toolbar, a Title, and a Search Keyword.
     *
     * @param toolbar The Toolbar to bind to.
     * @param title The Title for the view.
     * @param searchKeyword The Search Keyword to use.
     */
    abstract fun bindToolbarWithSearch(toolbar: Toolbar, title: String, searchKeyword: String)

    /**
     * Binds the view with a toolbar and category details.
     *
     * @param toolbar The Toolbar to bind to.
     * @param title The title for the toolbar.
     * @param categoryTitle The title for the category.
     * @param categoryId The ID for the category.
     * @param parentCategoryId The ID for the parent category.
     */
    abstract fun bindToolbarWithCategory(
        toolbar: Toolbar,
        title: String,
        categoryTitle: String,
        categoryId: String,
        parentCategoryId: String
    )
}
