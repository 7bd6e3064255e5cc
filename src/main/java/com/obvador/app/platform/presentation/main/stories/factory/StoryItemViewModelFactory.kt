/*
 * Creates story carousel item view models and hands the same injected Observer<Int> to every one
 * it creates. Any events they send therefore reach one shared observer.
 */
package com.obvador.app.platform.presentation.main.stories.factory

import com.obvador.app.platform.presentation.base.adapter.ItemViewModel
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.app.platform.presentation.main.stories.viewmodel.StoryItemViewModel
import io.reactivex.Observer
import javax.inject.Inject

class StoryItemViewModelFactory @Inject constructor(
    private val storyItemSelectObserver: Observer<Int>
) : ItemViewModelFactory<UiStoryCarouselItem> {

    /**
     * A new StoryItemViewModel is built on every call; only the observer instance is shared.
     */
    override fun createViewModel(): ItemViewModel<UiStoryCarouselItem> = StoryItemViewModel(storyItemSelectObserver)
}
