/*
 * Shows a block's description in a single text view, which is also the block's root view.
 */
package com.obvador.app.platform.view.contentBlocks

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockView
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock

/**
 * A text block: the block's description.
 */
class DescriptionContentBlock(context: Context, parent: ViewGroup) : ContentBlockView(context) {

    private val descriptionView = TextView(context)

    init {
        view = descriptionView
    }

    override fun bind(contentBlock: UIContentBlock) {
        super.bind(contentBlock)
        // A null description leaves the text view empty.
        descriptionView.text = contentBlock.description
    }
}
