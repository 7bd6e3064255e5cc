/*
 * Contract shared by the onboarding screen and its page view models: observable pages, index and
 * finish signal, plus calls to start, advance, skip or route completion to a deep link.
 */
package com.obvador.platform.view.content.onboarding.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.content.links.viewmodel.LinksViewModel

interface OnboardingViewModel {
    val pages: LiveData<List<OnboardingPage>>
    val finishEvent: LiveData<Unit>
    val linksViewModel: LinksViewModel
    /**
     * Mutable, unlike the other fields, so code outside the view model can set the index.
     */
    val pageIndex: MutableLiveData<Int>

    fun nextPage()
    fun start()
    fun setPendingResult(result: PoqResult<String, PoqError>?)
    fun skip()
}
