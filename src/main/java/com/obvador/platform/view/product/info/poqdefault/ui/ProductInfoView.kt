package com.obvador.platform.view.product.info.poqdefault.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.obvador.core.ui.view.BasePoqFrameLayoutView

/**
 * Class which contain the view to display information about a product
 */
abstract class ProductInfoView(context: Context, attrs: AttributeSet?) : BasePoqFrameLayoutView(context, attrs) {

    /**
     * Binds method for toolbar
     */
    abstract fun bindToolbar(
        toolbarParent: Toolbar,
        scrollView: NestedScrollView,
        productName: String?
    )

    /**
     * Sets the parent height using [parent].
     * @param parent View
     */
    abstract fun setParentHeight(parent: View)
}
