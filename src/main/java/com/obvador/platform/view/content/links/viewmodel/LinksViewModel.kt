/*
 * Defines how a links screen hands a raw link result to its view model and observes the resolved
 * DeepLink or an error.
 */
package com.obvador.platform.view.content.links.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

interface LinksViewModel {

    val error: LiveData<PoqError>
    fun getDeepLinkResult(): LiveData<DeepLink>
    fun onDeepLinkResult(deepLinkPoqResult: PoqResult<String, PoqError>)

}
