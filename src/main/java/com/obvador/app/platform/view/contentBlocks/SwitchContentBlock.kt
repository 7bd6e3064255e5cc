/*
 * Shows a block as a switch labelled with the block's title. The switch is the root view, and
 * nothing here reads or stores its on/off state.
 */
package com.obvador.app.platform.view.contentBlocks

import android.content.Context
import android.view.ViewGroup
import android.widget.Switch
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockView
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock

/**
 * A switch row labelled with the block's title.
 */
class SwitchContentBlock(context: Context, parent: ViewGroup) : ContentBlockView(context) {

    private val switchView = Switch(context)

    init {
        view = switchView
    }

    override fun bind(contentBlock: UIContentBlock) {
        super.bind(contentBlock)
        // Only the label comes from the block.
        switchView.text = contentBlock.title
    }
}
