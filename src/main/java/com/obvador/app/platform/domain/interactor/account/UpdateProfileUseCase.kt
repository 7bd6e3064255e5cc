package com.obvador.app.platform.domain.interactor.account

import com.obvador.app.platform.domain.account.models.Profile
import com.obvador.app.platform.domain.models.RepositoryModel
import io.reactivex.Observable

/**
 * Update Profile use case
 */
interface UpdateProfileUseCase {

    /**
     * Updates the given profile
     */
    fun updateProfile(profile: Profile): Observable<RepositoryModel<Void>>
}
