package com.obvador.app.platform.view.contentBlocks.concreteFactory

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.view.contentBlocks.DividerContentBlock
import com.obvador.app.platform.view.contentBlocks.factory.ContentBlockBuilderFactory
import javax.inject.Inject

/**
 * Each call builds a new DividerContentBlock under parent, and no view is reused between calls.
 */
class DividerContentBlockFactory @Inject constructor() : ContentBlockBuilderFactory {
    override fun createView(context: Context, parent: ViewGroup) = DividerContentBlock(context, parent)
}
