/*
 * Streams account content items over time, and each emission is an Optional that is either empty
 * or holds a success or error result.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.platform.Optional
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Observable

interface ObserveAccountItems {
    operator fun invoke(): Observable<Optional<PoqResult<List<AccountContentItem>, PoqError>>>
}
