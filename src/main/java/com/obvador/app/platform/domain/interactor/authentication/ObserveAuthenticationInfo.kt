/*
 * Contract for a stream of Authentication values, unlike the one-shot GetAuthenticationInfo.
 */
package com.obvador.app.platform.domain.interactor.authentication

import com.obvador.app.platform.domain.models.dto.Authentication
import io.reactivex.Observable

interface ObserveAuthenticationInfo {

    operator fun invoke(): Observable<Authentication>
}
