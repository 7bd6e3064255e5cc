/*
 * Implements OnboardingRepository with an empty body, taking RepositoryNetwork and
 * OnboardingApiService through an injected constructor.
 */
package com.obvador.app.platform.data.repository

import com.obvador.app.platform.data.network.apiservice.OnboardingApiService
import com.obvador.app.platform.domain.repository.OnboardingRepository
import javax.inject.Inject

class OnboardingRepositoryImpl @Inject constructor(
    private val repositoryNetwork: RepositoryNetwork,
    private val onboardingApiService: OnboardingApiService
) : OnboardingRepository {
}
