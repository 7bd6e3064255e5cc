/*
 * Lets a view model fill itself from one kind of onboarding page.
 */
package com.obvador.platform.view.content.onboarding.viewModel.onboardingPage

import com.obvador.platform.component.onboarding.domain.model.OnboardingPage

interface OnboardingPageBinder<T : OnboardingPage> {

    fun bindPage(onboardingPage: T)
}
