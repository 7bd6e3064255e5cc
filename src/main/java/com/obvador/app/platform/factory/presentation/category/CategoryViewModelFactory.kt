/*
 * Builds category item view models. Every instance shares the injected observer that receives
 * selected categories. Each instance also gets a boolean setting that is read through
 * AppSettingsHolder.default with the application context. Every call returns a fresh instance.
 */
package com.obvador.app.platform.factory.presentation.category

import android.content.Context

import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.category.model.PresentationCategory
import com.obvador.app.platform.presentation.category.viewmodel.CategoryItemViewModel
import com.obvador.app.platform.presentation.category.viewmodel.CategoryItemViewModelImpl
import com.obvador.app.platform.util.AppSettingsHolder
import com.obvador.categories.R

import io.reactivex.Observer

import javax.inject.Inject
import javax.inject.Named

/**
 * Factory to create [CategoryItemViewModelImpl] instances.
 * */
class CategoryViewModelFactory @Inject constructor(
    private val selectedCategoryObserver: Observer<PresentationCategory>,
    @Named("applicationContext") private val context: Context
) : ItemViewModelFactory<PresentationCategory> {
    /**
     * The category_item_setting boolean is resolved on every call rather than once at
     * construction.
     */
    override fun createViewModel(): CategoryItemViewModel = CategoryItemViewModelImpl(
        selectedCategoryObserver,
        AppSettingsHolder.default.getBoolean(
            context, R.bool.category_item_setting
        )
    )
}
