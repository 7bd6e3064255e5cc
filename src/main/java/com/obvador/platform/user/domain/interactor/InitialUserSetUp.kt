package com.obvador.platform.user.domain.interactor

import io.reactivex.Completable

/**
 * Makes sure that the current country has a user.
 */
interface InitialUserSetUp {

    operator fun invoke(): Completable
}
