package com.obvador.app.platform.view.contentBlocks.concreteFactory

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.view.contentBlocks.LinkContentBlock
import com.obvador.app.platform.view.contentBlocks.factory.GalleryContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.TextContentBlockFactory
import javax.inject.Inject

/**
 * Each call builds a new LinkContentBlock under parent, and no view is reused between calls. The
 * title block is the same row of the block's title.
 */
class LinkContentBlockFactory @Inject constructor() : TextContentBlockFactory, GalleryContentBlockFactory {

    override fun createView(context: Context, parent: ViewGroup) = LinkContentBlock(
        context, parent
    )
}
