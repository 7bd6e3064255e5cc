/*
 * Declares logging out as one call that emits Unit.
 */
package com.obvador.platform.component.account.domain.interactor

import io.reactivex.Single

interface Logout {
    operator fun invoke(): Single<Unit>
}
