package com.obvador.platform.user.domain.interactor

import com.obvador.platform.user.domain.model.UserId
import io.reactivex.Single

/**
 * Creates a new default (guest) user and saves it.
 */
interface CreateAndSaveDefaultUser {

    operator fun invoke(): Single<UserId>
}
