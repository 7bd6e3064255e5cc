/*
 * Declares a no-argument callable that returns the onboarding as one RxJava Single emission,
 * holding either the model or a PoqError.
 */
package com.obvador.platform.component.onboarding.domain.interactor

import com.obvador.platform.component.onboarding.domain.model.Onboarding
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Interactor to get the client's onboarding.
 */
interface GetOnboarding {
    operator fun invoke(): Single<PoqResult<Onboarding, PoqError>>
}
