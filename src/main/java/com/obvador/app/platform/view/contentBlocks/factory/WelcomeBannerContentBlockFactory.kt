package com.obvador.app.platform.view.contentBlocks.factory

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockView

/**
 * Factory which creates and returns the welcome banner [ContentBlockView].
 */
interface WelcomeBannerContentBlockFactory {

    fun createView(context: Context, parent: ViewGroup): ContentBlockView
}
