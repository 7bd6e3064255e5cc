package com.obvador.platform.component.categories.data.datasource.network.apiservice

import com.obvador.platform.component.categories.data.datasource.network.model.NetworkCategoryTree
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Contract over CategoriesApi that, per its method doc, reports failures as a PoqError inside
 * PoqResult rather than as a bare network Single.
 */
internal interface CategoriesApiService {

    /**
     * Retrieves the [NetworkCategoryTree] from the server
     *
     * @param headersMap headers necessary to do the call
     * @return [Single] wrapping an [PoqResult].
     * In case of success it will contain the [NetworkCategoryTree] object
     * In case of error it will contain an [PoqError]
     */
    fun getCategoryTree(headersMap: Map<String, String>): Single<PoqResult<NetworkCategoryTree, PoqError>>

}
