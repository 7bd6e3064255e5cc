package com.obvador.app.platform.view.contentBlocks.concreteFactory

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.view.contentBlocks.DividerContentBlock
import com.obvador.app.platform.view.contentBlocks.factory.ContentBlockBuilderFactory
import com.obvador.app.platform.view.contentBlocks.factory.ListContentBlockFactory
import javax.inject.Inject

/**
 * Each call builds a new DividerContentBlock under parent, and no view is reused between calls. The
 * space block is the same blank view, as high as the block spacing.
 */
class DividerContentBlockFactory @Inject constructor() : ContentBlockBuilderFactory, ListContentBlockFactory {
    override fun createView(context: Context, parent: ViewGroup) = DividerContentBlock(context, parent)
}
