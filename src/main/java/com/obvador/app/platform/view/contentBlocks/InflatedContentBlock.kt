/*
 * Fallback content block that inflates the default layout under parent; bind only stores the model
 * and changes no view.
 */
package com.obvador.app.platform.view.contentBlocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockView
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock

class InflatedContentBlock(
    context: Context,
    parent: ViewGroup,
    attachToRoot: Boolean = false
) : ContentBlockView(context) {

    init {
        // With attachToRoot true, inflate returns parent itself, so view would hold the parent
        // rather than the inflated layout.
        view = LayoutInflater.from(context).inflate(LayoutIds.contentBlockDefault, parent, attachToRoot)
    }

    override fun bind(contentBlock: UIContentBlock) {
        this.contentBlock = contentBlock
    }
}
