package com.obvador.app.platform.view

import android.content.Context
import com.obvador.app.platform.view.account.AccountContentFilter
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock

/**
 * A factory that creates instances of [AccountContentFilter].
 */
interface AccountViewFactory {

    /**
     * Creates an account view instance using the given [Context] and
     * the account content blocks list.
     *
     * @see [AccountContentFilter]
     * @param context Used to make some operations related with the UI
     * @param origin list with the account content blocks
     */
    fun createAccountView(
        context: Context,
        origin: List<UIContentBlock>
    ): AccountContentFilter
}
