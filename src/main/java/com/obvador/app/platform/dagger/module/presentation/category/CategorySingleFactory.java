/*
 * Supplies an Observer of PresentationCategory, the same type that CategoryAdapterFactory asks its
 * first provider for, by returning CategoryModule.getSelectedCategorySubject on every get.
 */
package com.obvador.app.platform.dagger.module.presentation.category;

import com.obvador.app.platform.presentation.category.model.PresentationCategory;

import dagger.internal.Factory;

import io.reactivex.Observer;

public final class CategorySingleFactory implements Factory<Observer<PresentationCategory>> {
    private final CategoryModule module;

    public CategorySingleFactory(CategoryModule module) {
        this.module = module;
    }

    public static CategorySingleFactory create(CategoryModule module) {
        return new CategorySingleFactory(module);
    }

    public static Observer<PresentationCategory> provideSingle(CategoryModule module) {
        // A null subject is rejected with a NullPointerException from checkNotNullFromProvides, so
        // callers of this method never get null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getSelectedCategorySubject());
    }

    @Override
    public Observer<PresentationCategory> get() {
        return provideSingle(module);
    }
}
