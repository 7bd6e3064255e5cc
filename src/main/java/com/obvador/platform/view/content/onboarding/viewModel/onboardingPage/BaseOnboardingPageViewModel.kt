/*
 * Generic base for a single onboarding page view model: bindPage copies the page model's fields
 * into observable LiveData for the layout, and skip forwards to the shared onboarding flow.
 */
package com.obvador.platform.view.content.onboarding.viewModel.onboardingPage

import androidx.lifecycle.MutableLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage
import com.obvador.platform.component.onboarding.domain.model.PageTheme
import com.obvador.platform.view.content.onboarding.viewModel.OnboardingViewModel

open class BaseOnboardingPageViewModel<T : OnboardingPage>(
    private val onboardingViewModel: OnboardingViewModel
) : DisposableViewModel(), OnboardingPageBinder<T> {

    open val title = MutableLiveData<String>()
    open val body = MutableLiveData<String>()
    open val footer = MutableLiveData<String>()
    open val label = MutableLiveData<String>()
    open val image = MutableLiveData<PageTheme>()

    /**
     * Uses setValue, so it must run on the main thread; subclasses call super first, then set
     * their own fields.
     */
    override fun bindPage(onboardingPage: T) {
        title.value = onboardingPage.image
        body.value = onboardingPage.backgroundColor
        footer.value = onboardingPage.title
        label.value = onboardingPage.description
        image.value = onboardingPage.theme
    }

    open fun skip() {
        onboardingViewModel.skip()
    }
}
