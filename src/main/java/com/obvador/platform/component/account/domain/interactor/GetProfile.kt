/*
 * Fetches the profile once, as a Single that carries either the profile or an error.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.platform.component.account.domain.model.Profile
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface GetProfile {
    operator fun invoke(): Single<PoqResult<Profile, PoqError>>
}
