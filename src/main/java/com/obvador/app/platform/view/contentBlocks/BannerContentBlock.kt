/*
 * Builds a banner row in code: a vertical layout with the image above the title, both filled from
 * the bound block's picture URL and title.
 */
package com.obvador.app.platform.view.contentBlocks

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.obvador.app.platform.view.common.ProgressImageView
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockView
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock

/**
 * A banner block: the block's picture with its title under it.
 */
class BannerContentBlock(context: Context, parent: ViewGroup) : ContentBlockView(context) {

    private val imageView = ProgressImageView(context)
    private val titleView = TextView(context)

    init {
        // The base class's view is set at construction because the list's row holder reads it
        // straight away, and reading it before it is set would throw.
        view = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(imageView)
            addView(titleView)
        }
    }

    override fun bind(contentBlock: UIContentBlock) {
        // super.bind records the block on the base view before the widgets are filled.
        super.bind(contentBlock)
        imageView.setImage(contentBlock.pictureURL)
        titleView.text = contentBlock.title
    }
}
