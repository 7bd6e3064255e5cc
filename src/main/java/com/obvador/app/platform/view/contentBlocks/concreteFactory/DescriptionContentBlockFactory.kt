package com.obvador.app.platform.view.contentBlocks.concreteFactory

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.view.contentBlocks.DescriptionContentBlock
import com.obvador.app.platform.view.contentBlocks.factory.ContentBlockRendererFactory
import javax.inject.Inject

/**
 * Each call builds a new DescriptionContentBlock under parent, and no view is reused between calls.
 */
class DescriptionContentBlockFactory @Inject constructor() : ContentBlockRendererFactory {
    override fun createView(context: Context, parent: ViewGroup) = DescriptionContentBlock(context, parent)
}
