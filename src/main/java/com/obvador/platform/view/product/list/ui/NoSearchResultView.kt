package com.obvador.platform.view.product.list.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.obvador.core.ui.view.BasePoqFrameLayoutView
import com.obvador.platform.view.product.list.R

/**
 * The message a search shows when it finds no products and no filter is applied.
 */
open class NoSearchResultView(context: Context, attrs: AttributeSet?) : BasePoqFrameLayoutView(context, attrs) {

    init {
        View.inflate(context, R.layout.view_no_search_result, this)
    }
}
