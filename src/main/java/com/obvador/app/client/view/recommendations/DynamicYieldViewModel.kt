package com.obvador.app.client.view.recommendations

import com.obvador.app.client.domain.interactor.RecommendationClickTracker
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import io.reactivex.rxkotlin.addTo

/**
 * ViewModel for the Carousel Dynamic Yield view
 *
 * @param trackRecommendationClick [RecommendationClickTracker]
 */
class DynamicYieldViewModel(
    private val trackRecommendationClick: RecommendationClickTracker
) : DisposableViewModel() {

    /**
     * Track click event
     */
    fun trackClick(slotId: String) {
        // The result is ignored. The subscription is kept in disposables rather than dropped,
        // tying it to this ViewModel.
        trackRecommendationClick.track(slotId)
            .subscribe()
            .addTo(disposables)
    }
}
