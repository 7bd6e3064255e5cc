package com.obvador.platform.component.onboarding.data.datasource.local.localstorage

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.onboarding.data.datasource.local.model.LocalOnboarding
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Gives access to the onboarding.
 */
public interface LocalOnboardingStorage {
    /**
     * Retrieves the [LocalOnboarding]
     */
    fun getOnboarding(countryConfig: CountryConfig): Single<PoqResult<LocalOnboarding, PoqError>>
}
