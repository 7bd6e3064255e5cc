/*
 * Builds an AccountContentFilter from the caller's context and content blocks. It pairs them with
 * a UserSessionInteractor fetched from Koin on each call.
 */
package com.obvador.app.platform.view

import android.content.Context
import com.obvador.app.platform.view.account.AccountContentFilter
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock
import com.obvador.platform.user.domain.interactor.UserSessionInteractor
import javax.inject.Inject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A factory that creates instances of [AccountContentFilter].
 */
open class AccountViewFactoryImpl
@Inject constructor() : AccountViewFactory, KoinComponent {

    override fun createAccountView(context: Context, origin: List<UIContentBlock>): AccountContentFilter {
        // This is resolved from Koin at call time, not injected through the constructor. The Koin
        // graph must define a UserSessionInteractor before the first call.
        val userSessionInteractor = get<UserSessionInteractor>()
        return AccountContentFilter(
                context,
                origin,
                userSessionInteractor
        )
    }

}
