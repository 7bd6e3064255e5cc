/*
 * Shows a block as an image loaded from its picture URL. The title is used only as the image's
 * accessibility description.
 */
package com.obvador.app.platform.view.contentBlocks

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.view.common.ProgressImageView
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockView
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock

/**
 * A link shown as the block's picture.
 */
class LinkImageContentBlock(context: Context, parent: ViewGroup) : ContentBlockView(context) {

    private val imageView = ProgressImageView(context)

    init {
        view = imageView
    }

    override fun bind(contentBlock: UIContentBlock) {
        super.bind(contentBlock)
        imageView.setImage(contentBlock.pictureURL)
        // The title is not drawn here. It is set as the content description so that accessibility
        // services can read the image out.
        imageView.contentDescription = contentBlock.title
    }
}
