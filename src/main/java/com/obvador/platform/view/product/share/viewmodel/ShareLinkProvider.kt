package com.obvador.platform.view.product.share.viewmodel

import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.product.share.model.ShareContent

/**
 * Provides the content to share when the user wants to share a link.
 */
interface ShareLinkProvider {

    /**
     * Implementations may rewrite the content; a Failure is shown as an error instead of sharing.
     */
    suspend fun provideShareLink(shareContent: ShareContent): PoqResult<ShareContent, PoqError>
}
