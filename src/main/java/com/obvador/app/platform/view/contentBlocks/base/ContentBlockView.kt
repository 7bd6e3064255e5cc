package com.obvador.app.platform.view.contentBlocks.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock

/**
 * The view of one content block: it inflates its layout and shows the block it is bound to.
 */
abstract class ContentBlockView(val context: Context) {

    lateinit var view: View

    var contentBlock: UIContentBlock? = null

    protected fun inflateView(context: Context, layoutId: Int, parent: ViewGroup) {
        view = LayoutInflater.from(context).inflate(layoutId, parent, false)
    }

    open fun bind(contentBlock: UIContentBlock) {
        this.contentBlock = contentBlock
    }
}
