/*
 * Creates a fresh LinkImageContentBlock under parent on each call, serving as the
 * ImageContentBlockFactory, and keeps no state between calls.
 */
package com.obvador.app.platform.view.contentBlocks.concreteFactory

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.view.contentBlocks.LinkImageContentBlock
import com.obvador.app.platform.view.contentBlocks.factory.ImageContentBlockFactory
import javax.inject.Inject

class LinkImageContentBlockFactory @Inject constructor() : ImageContentBlockFactory {

    override fun createView(context: Context, parent: ViewGroup) = LinkImageContentBlock(
        context, parent
    )
}
