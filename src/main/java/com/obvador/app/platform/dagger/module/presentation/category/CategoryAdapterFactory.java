/*
 * Supplies an ItemViewModelFactory for PresentationCategory items by passing an observer and the
 * current activity to CategoryModule.provideCategoryViewModelFactory. The constructor and create
 * only store the module and the two providers. Nothing is resolved until get is called, which
 * pulls one value from each provider and delegates to the static provideAdapter.
 */
package com.obvador.app.platform.dagger.module.presentation.category;

import androidx.appcompat.app.AppCompatActivity;

import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory;
import com.obvador.app.platform.presentation.category.model.PresentationCategory;

import dagger.internal.Factory;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class CategoryAdapterFactory
        implements Factory<ItemViewModelFactory<PresentationCategory>> {
    private final CategoryModule module;
    private final Provider<Observer<PresentationCategory>> singleProvider;
    private final Provider<AppCompatActivity> activityProvider;

    public CategoryAdapterFactory(CategoryModule module,
            Provider<Observer<PresentationCategory>> singleProvider, Provider<AppCompatActivity> activityProvider) {
        this.module = module;
        this.singleProvider = singleProvider;
        this.activityProvider = activityProvider;
    }

    public static CategoryAdapterFactory create(CategoryModule module,
            Provider<Observer<PresentationCategory>> singleProvider, Provider<AppCompatActivity> activityProvider) {
        return new CategoryAdapterFactory(module, singleProvider, activityProvider);
    }

    public static ItemViewModelFactory<PresentationCategory> provideAdapter(CategoryModule module,
            Observer<PresentationCategory> singleProvider, AppCompatActivity activity) {
        // A null result from the module method is not passed on; checkNotNullFromProvides throws a
        // NullPointerException instead.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCategoryViewModelFactory(singleProvider, activity));
    }

    @Override
    public ItemViewModelFactory<PresentationCategory> get() {
        // Each call resolves both providers again and calls the module again, and no instance is
        // kept here.
        return provideAdapter(module, singleProvider.get(), activityProvider.get());
    }
}
