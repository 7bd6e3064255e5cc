package com.obvador.app.platform.view.contentBlocks.factory

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockView

/**
 * Factory which creates and returns an instance of [ContentBlockView].
 */
interface ListContentBlockFactory {

    /**
     * Create an instance of [ContentBlockView]
     * @param context [Context]
     * @param parent [ViewGroup]
     * @return [ContentBlockView]
     */
    fun createView(context: Context, parent: ViewGroup): ContentBlockView
}
