/*
 * Exposes CategoryModule.observeSelectedCategory as an Observable of PresentationCategory. With no
 * other inputs, get just calls the module through provideObservable each time.
 */
package com.obvador.app.platform.dagger.module.presentation.category;

import com.obvador.app.platform.presentation.category.model.PresentationCategory;

import dagger.internal.Factory;

import io.reactivex.Observable;

public final class CategoryObservableFactory
        implements Factory<Observable<PresentationCategory>> {
    private final CategoryModule module;

    public CategoryObservableFactory(CategoryModule module) {
        this.module = module;
    }

    public static CategoryObservableFactory create(CategoryModule module) {
        return new CategoryObservableFactory(module);
    }

    public static Observable<PresentationCategory> provideObservable(
            CategoryModule module) {
        // The module must not return null here; checkNotNullFromProvides turns a null into a
        // NullPointerException when the value is requested.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.observeSelectedCategory());
    }

    @Override
    public Observable<PresentationCategory> get() {
        return provideObservable(module);
    }
}
