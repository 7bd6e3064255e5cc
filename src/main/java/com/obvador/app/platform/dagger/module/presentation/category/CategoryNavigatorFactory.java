/*
 * Supplies the DeepLinkNavigator for the category screen by passing the activity from its provider
 * to CategoryModule.provideLinkNavigator. get resolves the activity at call time and delegates to
 * the static provideNavigator, which can also be called directly with an activity already in hand.
 */
package com.obvador.app.platform.dagger.module.presentation.category;

import androidx.appcompat.app.AppCompatActivity;

import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryNavigatorFactory implements Factory<DeepLinkNavigator> {
    private final CategoryModule module;
    private final Provider<AppCompatActivity> activityProvider;

    public CategoryNavigatorFactory(CategoryModule module, Provider<AppCompatActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CategoryNavigatorFactory create(CategoryModule module,
            Provider<AppCompatActivity> activityProvider) {
        return new CategoryNavigatorFactory(module, activityProvider);
    }

    public static DeepLinkNavigator provideNavigator(CategoryModule module, AppCompatActivity activity) {
        // Throws a NullPointerException rather than returning null if provideLinkNavigator yields
        // null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLinkNavigator(activity));
    }

    @Override
    public DeepLinkNavigator get() {
        return provideNavigator(module, activityProvider.get());
    }
}
