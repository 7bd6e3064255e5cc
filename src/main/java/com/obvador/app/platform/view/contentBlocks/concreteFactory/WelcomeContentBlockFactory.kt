/*
 * Creates a fresh WelcomeContentBlock under parent on each call as the
 * WelcomeBannerContentBlockFactory, keeping no state of its own between calls.
 */
package com.obvador.app.platform.view.contentBlocks.concreteFactory

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.view.contentBlocks.WelcomeContentBlock
import com.obvador.app.platform.view.contentBlocks.factory.WelcomeBannerContentBlockFactory
import javax.inject.Inject

class WelcomeContentBlockFactory @Inject constructor() : WelcomeBannerContentBlockFactory {
    override fun createView(context: Context, parent: ViewGroup) = WelcomeContentBlock(
        context, parent
    )
}
