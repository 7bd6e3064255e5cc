/*
 * Returns the given share content unchanged as an immediate success, so it never fails and never
 * suspends despite its suspend signature.
 */
package com.obvador.platform.view.product.share.viewmodel

import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.product.share.model.ShareContent

/**
 * Provides the share content without modifications.
 */
class DefaultShareLinkProvider : ShareLinkProvider {

    override suspend fun provideShareLink(
        shareContent: ShareContent
    ): PoqResult<ShareContent, PoqError> = PoqResult.Success(shareContent)
}
