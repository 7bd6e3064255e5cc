package com.obvador.app.platform.dagger.module.presentation.category

import com.obvador.app.platform.view.category.CategoryListActivity
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class CategoryListModule : BaseActivityModule<CategoryListActivity>() {

    /**
     * The category whose subcategories the hosted CategoriesFragment lists, read from the activity.
     */
    @Provides
    @Named("categoryId")
    fun provideCategoryId(activity: CategoryListActivity): Int = activity.categoryId
}
