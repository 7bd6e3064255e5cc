/*
 * Contract for sending an edited Profile, where success carries Unit and a failure carries a
 * PoqError.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.platform.component.account.domain.model.Profile
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface UpdateProfile {

    fun updateProfile(profile: Profile): Single<PoqResult<Unit, PoqError>>
}
