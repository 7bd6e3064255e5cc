package com.obvador.platform.user.domain.interactor

import com.obvador.platform.user.domain.model.UserId
import io.reactivex.Observable

/**
 * Observes the user of the current country.
 */
interface UserInteractor {

    operator fun invoke(): Observable<UserId>
}
