/*
 * Optional factory that returns null for every type and ignores all its arguments, so
 * ContentBlockFactoryImpl falls through to its own type table whenever this class is the one
 * injected.
 */
package com.obvador.app.platform.view.contentBlocks.concreteFactory

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockManipulator
import com.obvador.app.platform.view.contentBlocks.factory.OptionalContentBlockFactory
import javax.inject.Inject

class CustomContentBlockFactory @Inject constructor() : OptionalContentBlockFactory {
    override fun createView(
        contentBlockType: Int,
        context: Context,
        parent: ViewGroup,
        manipulateContentBlock: ContentBlockManipulator
    ) = null
}
