/*
 * Lets one side publish profiles while others observe them as a stream.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.platform.component.account.domain.model.Profile
import io.reactivex.Observable

interface ProfileStore {

    fun saveProfile(profile: Profile)

    operator fun invoke(): Observable<Profile>
}
