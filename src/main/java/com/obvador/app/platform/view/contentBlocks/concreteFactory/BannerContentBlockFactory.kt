/*
 * Supplies a new BannerContentBlock, built under parent, on every createView call through the
 * ContentBlockViewFactory interface, and the factory itself holds no state.
 */
package com.obvador.app.platform.view.contentBlocks.concreteFactory

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.view.contentBlocks.BannerContentBlock
import com.obvador.app.platform.view.contentBlocks.factory.ContentBlockViewFactory
import javax.inject.Inject

class BannerContentBlockFactory @Inject constructor() : ContentBlockViewFactory {
    override fun createView(context: Context, parent: ViewGroup) = BannerContentBlock(
        context, parent
    )
}
