/*
 * Drives the onboarding flow. start records the first launch, tracks the beginning and loads the
 * onboarding, whose filtered pages fill pages. nextPage moves pageIndex through those pages.
 * Moving past the last page, calling skip or a failed load finishes the flow, which goes to a
 * stored deep-link result if there is one and otherwise to finishEvent.
 */
package com.obvador.platform.view.content.onboarding.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvador.app.platform.domain.interactor.appevent.StoreFirstTimeLaunchUseCase
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.onboarding.domain.analytics.OnboardingAnalytics
import com.obvador.platform.component.onboarding.domain.interactor.GetOnboarding
import com.obvador.platform.component.onboarding.domain.model.Onboarding
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage
import com.obvador.platform.notifications.domain.interactor.NotificationInteractor
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.content.links.viewmodel.LinksViewModel
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.launch

class PoqOnboardingViewModel(
    private val getOnboarding: GetOnboarding,
    private val storeIsFirstTimeLaunchUseCase: StoreFirstTimeLaunchUseCase,
    private val onboardingTracker: OnboardingAnalytics,
    override val linksViewModel: LinksViewModel,
    private val shouldRequestNotificationPermission: NotificationInteractor
) : DisposableViewModel(), OnboardingViewModel {

    private var pendingResult: PoqResult<String, PoqError>? = null

    /**
     * A failed load ends onboarding at once, without publishing any pages.
     */
    private fun handleResult(result: PoqResult<Onboarding, PoqError>) {
        when (result) {
            is PoqResult.Success -> handleSuccess(result.value)
            is PoqResult.Failure -> completeOnboarding()
        }
    }

    private fun handleSuccess(onboarding: Onboarding) {
        viewModelScope.launch {
            // The notifications page is kept only when the permission should be requested
            pages.value = onboarding.pages.filter {
                // Example: when the permission should not be requested, pages [DefaultPage,
                // NotificationsPage, AccountPage] become [DefaultPage, AccountPage]; the
                // interactor is asked once per page.
                val shouldShow = shouldRequestNotificationPermission.shouldRequestNotificationPermission()
                !(!shouldShow && it is OnboardingPage.NotificationsPage)
            }
        }
    }

    private fun completeOnboarding() {
        // A stored deep-link result takes over completion and is handed to linksViewModel; when
        // none is stored, finishEvent is posted.
        pendingResult?.let {
            linksViewModel.onDeepLinkResult(it)
        } ?: run {
            finishEvent.postValue(Unit)
        }
    }

    override val pages: MutableLiveData<List<OnboardingPage>> = MutableLiveData()
    override val finishEvent = SingleEventLiveData<Unit>()
    override val pageIndex = MutableLiveData<Int>()

    override fun start() {
        storeIsFirstTimeLaunchUseCase.execute()
        onboardingTracker.trackBegin()

        getOnboarding()
            .subscribe(::handleResult)
            .addTo(disposables)
    }

    override fun nextPage() {
        // A null index counts as 0. With 3 pages, indexes 0 and 1 advance and index 2 finishes.
        // Nothing happens before pages are loaded.
        val currentIndex = pageIndex.value ?: 0
        pages.value?.let {
            if (currentIndex < it.size - 1) {
                // postValue applies the index later on the main thread, so pageIndex.value still
                // holds the old index right after this call.
                pageIndex.postValue(currentIndex + 1)
            } else {
                completeOnboarding()
            }
        }
    }

    override fun setPendingResult(result: PoqResult<String, PoqError>?) {
        pendingResult = result
    }

    override fun skip() {
        onboardingTracker.trackComplete()
        completeOnboarding()
    }
}
