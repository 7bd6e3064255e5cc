/*
 * Loads the account items as a list of cookies, wrapped in a success or error result.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.platform.model.Cookie
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface GetAccountItems {
    operator fun invoke(): Single<PoqResult<List<Cookie>, PoqError>>
}
