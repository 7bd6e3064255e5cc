package com.obvador.app.platform.view.contentBlocks.concreteFactory

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.view.contentBlocks.SwitchContentBlock
import com.obvador.app.platform.view.contentBlocks.factory.QuoteContentBlockFactory
import javax.inject.Inject

/**
 * Each call builds a new SwitchContentBlock under parent, and no view is reused between calls.
 */
class SwitchContentBlockFactory @Inject constructor() : QuoteContentBlockFactory {
    override fun createView(context: Context, parent: ViewGroup) = SwitchContentBlock(context, parent)
}
