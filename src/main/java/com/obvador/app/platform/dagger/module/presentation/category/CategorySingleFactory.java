package com.obvador.app.platform.dagger.module.presentation.category;

import com.obvador.app.platform.presentation.category.model.PresentationCategory;

import dagger.internal.Factory;

import io.reactivex.t;

/**
 * Supplies the selected-category subject from CategoryModule. CategoryAdapterFactory receives this
 * same type through its singleProvider.
 */
public final class CategorySingleFactory implements Factory<t<PresentationCategory>> {
    private final CategoryModule module;

    public CategorySingleFactory(CategoryModule module) {
        this.module = module;
    }

    public static CategorySingleFactory create(CategoryModule module) {
        return new CategorySingleFactory(module);
    }

    public static t<PresentationCategory> provideSingle(CategoryModule module) {
        return dagger.internal.e.e(module.getSelectedCategorySubject());
    }

    @Override
    public t<PresentationCategory> get() {
        return provideSingle(module);
    }
}
