/*
 * Shows a block as a single text row with its title. Taps reach the screen through the click
 * listener that the list sets on the row.
 */
package com.obvador.app.platform.view.contentBlocks

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockView
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock

/**
 * A link row: the block's title.
 */
class LinkContentBlock(context: Context, parent: ViewGroup) : ContentBlockView(context) {

    private val titleView = TextView(context)

    init {
        view = titleView
    }

    override fun bind(contentBlock: UIContentBlock) {
        super.bind(contentBlock)
        // A null title leaves the row empty.
        titleView.text = contentBlock.title
    }
}
