/*
 * Declares account deletion as a single call that emits Unit.
 */
package com.obvador.platform.component.account.domain.interactor

import io.reactivex.Single

interface DeleteAccount {
    operator fun invoke(): Single<Unit>
}
