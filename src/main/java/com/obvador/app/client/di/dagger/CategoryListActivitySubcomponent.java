/*
 * Dagger subcomponent that injects a CategoryListActivity from CategoryListModule,
 * PresentationModule and the same-package CategoriesFragmentBindingModule, plus bindings from its
 * parent.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.dagger.module.presentation.category.CategoryListModule;
import com.obvador.app.platform.view.category.CategoryListActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {CategoryListModule.class, PresentationModule.class, CategoriesFragmentBindingModule.class})
public interface CategoryListActivitySubcomponent extends AndroidInjector<CategoryListActivity> {

    // Its create call binds the given activity and returns the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryListActivity> {
    }
}
