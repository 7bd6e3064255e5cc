/*
 * Holds one carousel cell's bound fields, copies each model's values into them, and reports a tap
 * as the cell's bound position to the injected observer.
 */
package com.obvador.app.platform.presentation.main.stories.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem

import io.reactivex.Observer

open class StoryItemViewModel(
    private val storyItemSelectObserver: Observer<Int>
) : StoryItemContract {

    /**
     * Null until bind runs, so onClick sends nothing before the first bind.
     */
    private var selectedPosition: Int? = null

    override val title: ObservableField<String> = ObservableField()
    override val subtitle: ObservableField<String> = ObservableField()
    override val imageVisible: ObservableBoolean = ObservableBoolean()

    override fun onClick() {
        selectedPosition?.let { position ->
            storyItemSelectObserver.onNext(position)
        }
    }

    override fun updateModel(model: UiStoryCarouselItem) {
        title.set(model.title)
        subtitle.set(model.imageUrl)
        imageVisible.set(model.isStorySeen)
    }

    override fun bind(model: UiStoryCarouselItem, i: Int) {
        super.bind(model, i)
        // Stored after the base bind, so later clicks report the position this cell was most
        // recently bound at.
        selectedPosition = i
    }
}
