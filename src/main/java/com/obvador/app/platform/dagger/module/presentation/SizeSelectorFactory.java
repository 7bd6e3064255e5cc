/*
 * Supplies SizeSelectorView: each get() passes the AppCompatActivity from activityProvider to
 * PresentationModule.provideSizeSelector and returns the non-null result. No view is cached, so
 * the module decides whether repeated requests share one instance.
 */
package com.obvador.app.platform.dagger.module.presentation;

import androidx.appcompat.app.AppCompatActivity;

import com.obvador.app.platform.view.product.size.SizeSelectorView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SizeSelectorFactory implements Factory<SizeSelectorView> {
    private final PresentationModule module;

    private final Provider<AppCompatActivity> activityProvider;

    public SizeSelectorFactory(PresentationModule module,
                               Provider<AppCompatActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static SizeSelectorFactory create(PresentationModule module,
                                             Provider<AppCompatActivity> activityProvider) {
        return new SizeSelectorFactory(module, activityProvider);
    }

    /**
     * Static form with explicit arguments; checkNotNullFromProvides throws NullPointerException if
     * provideSizeSelector returns null.
     */
    public static SizeSelectorView proxyProvideSizeSelector(PresentationModule instance,
                                                             AppCompatActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideSizeSelector(activity));
    }

    @Override
    public SizeSelectorView get() {
        // The activity is fetched anew on each request, before the module call.
        return proxyProvideSizeSelector(module, activityProvider.get());
    }
}
