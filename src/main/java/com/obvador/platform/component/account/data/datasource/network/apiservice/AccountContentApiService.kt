/*
 * Declares how account content is fetched: a Single whose PoqResult holds either a network content
 * wrapper or a PoqError.
 */
package com.obvador.platform.component.account.data.datasource.network.apiservice

import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContentWrapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface AccountContentApiService {
    fun getAccountContent(headersMap: Map<String, String>, appId: Int): Single<PoqResult<NetworkAccountContentWrapper, PoqError>>
}
