/*
 * Declares the contract for loading an Onboarding model for a given CountryConfig.
 */
package com.obvador.platform.component.onboarding.domain.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.onboarding.domain.model.Onboarding
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface OnboardingRepository {

  /**
   * Emits one PoqResult holding either the Onboarding model or a PoqError.
   */
  fun getOnboardingModel(countryConfig: CountryConfig): Single<PoqResult<Onboarding, PoqError>>
}
