/*
 * Relays saved profiles through a publish subject, so only observers already subscribed see a
 * profile and nothing is replayed later.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.platform.component.account.domain.model.Profile
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ProfileStoreImpl : ProfileStore {

    private val profilePs = PublishSubject.create<Profile>()

    override fun saveProfile(profile: Profile) {
        profilePs.onNext(profile)
    }

    override fun invoke(): Observable<Profile> {
        // hide keeps callers from casting back to the subject and pushing profiles themselves.
        return profilePs.hide()
    }
}
