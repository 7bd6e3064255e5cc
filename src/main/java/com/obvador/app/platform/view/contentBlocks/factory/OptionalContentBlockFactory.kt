package com.obvador.app.platform.view.contentBlocks.factory

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockManipulator
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockView

/**
 * Factory which creates and returns an instance of [ContentBlockView].
 */
interface OptionalContentBlockFactory {

    /**
     * Create an instance of [ContentBlockView]
     * @param contentBlockType [Int] type of view to be created
     * @param context [Context]
     * @param parent [ViewGroup]
     * @param manipulateContentBlock [ContentBlockManipulator]
     * @return [ContentBlockView]
     */
    fun createView(
        contentBlockType: Int,
        context: Context,
        parent: ViewGroup,
        manipulateContentBlock: ContentBlockManipulator
    ): ContentBlockView?
}
