/*
 * Builds view holders for story carousel items. Each holder inflates a layout chosen from a stored
 * app setting, marks the view with a button role, and binds a fresh item view model from the
 * injected factory. The choice of layout is read again on every create call, so a setting change
 * applies to holders created afterwards.
 */
package com.obvador.app.platform.presentation.main.stories.factory

import android.view.ViewGroup
import com.obvador.app.platform.AppConstants
import com.obvador.app.platform.BindingIds
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.presentation.base.adapter.BindingViewHolder
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.app.platform.util.AppSettingsHolder
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.core.ui.setButtonRole
import javax.inject.Inject

class StoryItemViewHolderFactory @Inject constructor(
    private val itemViewModelFactory: ItemViewModelFactory<UiStoryCarouselItem>
) : ItemViewHolderFactory<UiStoryCarouselItem>() {

    // Picks the carousel item layout depending on the app setting.
    private fun getTitleResId(parent: ViewGroup): Int {
        val resources = parent.resources
        // The setting is read through the parent's context each time; true selects
        // item_story_carousel and false selects item_story_carousel_flipped.
        val isLeftToRight = AppSettingsHolder.default.getBoolean(parent.context, AppConstants.A11Y_IS_LEFT_RTL)
        return resources.resolveResourceId(if (isLeftToRight) LayoutIds.item_story_carousel else LayoutIds.item_story_carousel_flipped)
    }

    /**
     * Each call inflates a new view, so every holder owns its own view and view model, bound under
     * the item_store_carousel_view_model binding variable.
     */
    override fun create(parent: ViewGroup): BindingViewHolder<UiStoryCarouselItem> = BindingViewHolder(
        view = inflate(parent, getTitleResId(parent)).apply { setButtonRole() },
        bindingVarId = BindingIds.item_store_carousel_view_model,
        itemViewModel = itemViewModelFactory.createViewModel()
    )
}
