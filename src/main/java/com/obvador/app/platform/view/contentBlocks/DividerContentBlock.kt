/*
 * Adds a blank full-width spacer whose height comes from the shared block spacing. It has no bind
 * override, so binding only records the block.
 */
package com.obvador.app.platform.view.contentBlocks

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockView
import com.obvador.app.platform.view.contentBlocks.models.ContentBlockSpacing

/**
 * A divider between blocks, as high as the block spacing.
 */
class DividerContentBlock(context: Context, parent: ViewGroup) : ContentBlockView(context) {

    init {
        view = View(context).apply {
            // The width fills the parent, and the height is whatever resolveSpacing returns for
            // this context.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ContentBlockSpacing.resolveSpacing(context))
        }
    }
}
