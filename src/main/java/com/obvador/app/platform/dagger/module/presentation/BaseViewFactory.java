/*
 * Exposes a BaseView: each get() feeds the AppCompatActivity from activityProvider into
 * PresentationModule.provideBaseView and returns the non-null result, with no caching.
 */
package com.obvador.app.platform.dagger.module.presentation;

import androidx.appcompat.app.AppCompatActivity;

import com.obvador.app.platform.view.base.BaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseViewFactory implements Factory<BaseView> {
    private final PresentationModule module;

    private final Provider<AppCompatActivity> activityProvider;

    public BaseViewFactory(PresentationModule module, Provider<AppCompatActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    /**
     * Equivalent to the constructor; it only forwards both arguments.
     */
    public static BaseViewFactory create(PresentationModule module,
                                         Provider<AppCompatActivity> activityProvider) {
        return new BaseViewFactory(module, activityProvider);
    }

    /**
     * Same conversion as get() but with explicit arguments; a null from provideBaseView ends in
     * NullPointerException from checkNotNullFromProvides.
     */
    public static BaseView proxyProvideBaseView(PresentationModule instance, AppCompatActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideBaseView(activity));
    }

    @Override
    public BaseView get() {
        return proxyProvideBaseView(module, activityProvider.get());
    }
}
