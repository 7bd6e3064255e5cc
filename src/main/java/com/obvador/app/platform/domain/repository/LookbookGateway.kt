/*
 * Declares one lookup: the images of the lookbook with the given id, as an Rx stream of Result.
 */
package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.product.lookbook.models.LookbookImage
import io.reactivex.Observable

/**
 * The images of a lookbook.
 */
interface LookbookGateway {

    fun getLookbook(lookbookId: Int): Observable<Result<List<LookbookImage>>>
}
