/*
 * Shows the welcome block as a vertical stack, with the title over the description. Both are plain
 * text views built in code and filled from the bound block.
 */
package com.obvador.app.platform.view.contentBlocks

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockView
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock

/**
 * The welcome banner: the block's title and description.
 */
class WelcomeContentBlock(context: Context, parent: ViewGroup) : ContentBlockView(context) {

    private val titleView = TextView(context)
    private val descriptionView = TextView(context)

    init {
        // The stack becomes the base class's view, which the list's row holder wraps, so it must
        // be set here before the holder reads it.
        view = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(descriptionView)
        }
    }

    override fun bind(contentBlock: UIContentBlock) {
        super.bind(contentBlock)
        // Null fields leave their text views empty.
        titleView.text = contentBlock.title
        descriptionView.text = contentBlock.description
    }
}
