/*
 * Declares fetching an authenticated user's addresses, which come back as account content items or
 * a PoqError inside an RxJava Single.
 */
package com.obvador.platform.component.account.domain.repository

import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface AddressRepository {
    fun getAddresses(authentication: Authentication): Single<PoqResult<List<AccountContentItem>, PoqError>>
}
