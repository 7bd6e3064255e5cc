/*
 * Implements OnboardingApiService from an injected onboarding API, the app configuration and a
 * list mapper between domain and network onboarding models.
 */
package com.obvador.app.platform.data.network.apiservice

import com.obvador.app.platform.data.network.api.onboarding.apis.OnboardingApi
import com.obvador.app.platform.data.network.api.onboarding.models.NetworkOnboarding
import com.obvador.app.platform.domain.models.Onboarding
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.model.AppConfig
import javax.inject.Inject

/**
 * The mapper's type parameters put the domain list first and the network list second.
 */
internal class DefaultOnboardingService @Inject constructor(
    private val onboardingApi: OnboardingApi,
    private val appConfig: AppConfig,
    private val onboardingNetworkMapper: ListMapper2<List<Onboarding>, List<NetworkOnboarding>>
) : OnboardingApiService
