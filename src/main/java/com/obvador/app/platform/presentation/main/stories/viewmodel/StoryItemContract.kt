/*
 * Contract for one carousel cell: text fields, an image-visibility flag and a click handler,
 * filled from a UiStoryCarouselItem through ItemViewModel.
 */
package com.obvador.app.platform.presentation.main.stories.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.obvador.app.platform.presentation.base.adapter.ItemViewModel
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem

interface StoryItemContract : ItemViewModel<UiStoryCarouselItem> {
    val title: ObservableField<String>
    val subtitle: ObservableField<String>
    val imageVisible: ObservableBoolean

    fun onClick()
}
