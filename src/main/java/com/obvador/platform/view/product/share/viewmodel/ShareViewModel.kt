/*
 * Contract that a share section binds to: it exposes loading, error and share-request streams,
 * takes content through setShareContent, and starts sharing with share().
 */
package com.obvador.platform.view.product.share.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.product.share.model.ShareContent

interface ShareViewModel {
    val loading: LiveData<Boolean>
    val error: LiveData<PoqError>
    val shareRequest: LiveData<ShareContent>
    fun setShareContent(shareContent: ShareContent)
    fun share()
}
