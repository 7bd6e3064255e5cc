package com.obvador.app.platform.view.base

import android.content.Context
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock

/**
 * Base of the filters that choose which content blocks a screen shows.
 */
abstract class BaseContentFilter(protected val context: Context) {

    /**
     * The blocks that pass the filter.
     */
    abstract val contentBlocks: List<UIContentBlock>

    /**
     * The blocks the screen shows.
     */
    fun result(): List<UIContentBlock> = contentBlocks
}
