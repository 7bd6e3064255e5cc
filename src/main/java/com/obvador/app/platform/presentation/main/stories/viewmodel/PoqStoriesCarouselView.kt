/*
 * Contract the stories carousel screen binds to: two loading flags, a stream of carousel items, a
 * stream of tapped positions, and the selected index held as LiveData.
 */
package com.obvador.app.platform.presentation.main.stories.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData

import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.app.platform.view.base.BaseViewModelContract

import io.reactivex.Observable

interface PoqStoriesCarouselView : BaseViewModelContract {
    val loading: ObservableBoolean
    val refreshing: ObservableBoolean
    val storiesObservable: Observable<List<UiStoryCarouselItem>>
    val storySelectObservable: Observable<Int>

    val selectedIndex: LiveData<Int>

    fun setSelectedIndex(index: Int)
}
