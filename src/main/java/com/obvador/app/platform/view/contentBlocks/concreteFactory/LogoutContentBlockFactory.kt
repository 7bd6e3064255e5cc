/*
 * Creates a LogoutContentBlock per call as the ButtonContentBlockFactory, passing along the
 * AuthenticationSetup it received by injection. Every block from one factory instance shares that
 * same AuthenticationSetup object, which runs when the user confirms logout.
 */
package com.obvador.app.platform.view.contentBlocks.concreteFactory

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.domain.interactor.authentication.AuthenticationSetup
import com.obvador.app.platform.view.contentBlocks.LogoutContentBlock
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockView
import com.obvador.app.platform.view.contentBlocks.factory.ButtonContentBlockFactory
import javax.inject.Inject

class LogoutContentBlockFactory @Inject constructor(private val logoutUseCase: AuthenticationSetup) :
    ButtonContentBlockFactory {
    override fun createView(
        context: Context,
        parent: ViewGroup
    ): ContentBlockView {
        return LogoutContentBlock(context, parent, logoutUseCase)
    }
}
