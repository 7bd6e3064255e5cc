/*
 * Creates a fresh LoginGateContentBlock under parent on each call as the VideoContentBlockFactory,
 * and the block sets up its own layout listeners when constructed.
 */
package com.obvador.app.platform.view.contentBlocks.concreteFactory

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.view.contentBlocks.LoginGateContentBlock
import com.obvador.app.platform.view.contentBlocks.factory.VideoContentBlockFactory
import javax.inject.Inject

class LoginContentBlockFactory @Inject constructor() : VideoContentBlockFactory {
    override fun createView(context: Context, parent: ViewGroup) = LoginGateContentBlock(context, parent)
}
