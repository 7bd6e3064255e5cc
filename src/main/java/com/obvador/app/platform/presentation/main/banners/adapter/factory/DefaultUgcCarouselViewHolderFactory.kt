/*
 * Implements the user generated content carousel factory with UserGeneratedContentViewHolder,
 * passing each holder the CustomDataMapper injected at construction.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.factory

import android.view.View
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.UserGeneratedContentViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.UgcCarouselViewHolder
import com.obvador.app.platform.presentation.main.mapper.CustomDataMapper

/**
 * Default implementation of the user generated content carousel view holder factory.
 *
 */
class DefaultUgcCarouselViewHolderFactory(
    private val customDataMapper: CustomDataMapper
) : UgcCarouselViewHolderFactory {

    override fun createUgcCarouselViewHolder(view: View): UgcCarouselViewHolder {
        // Every holder this factory creates shares the single mapper instance, while each call
        // builds a new holder around the given view.
        return UserGeneratedContentViewHolder(view, customDataMapper)
    }
}
