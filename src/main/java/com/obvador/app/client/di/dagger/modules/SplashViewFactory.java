/*
 * Dagger factory that exposes a SplashViewBinder under the ContentView<SplashViewModel> type by
 * passing it to SplashModule.bindSplashViewBinder on each get().
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.presentation.splash.view.SplashViewBinder;
import com.obvador.app.platform.presentation.splash.viewModel.SplashViewModel;
import com.obvador.app.platform.view.ContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes a SplashViewBinder as ContentView<SplashViewModel> through
 * SplashModule.bindSplashViewBinder.
 */
public final class SplashViewFactory implements Factory<ContentView<SplashViewModel>> {
    private final SplashModule module;
    /**
     * get() calls this provider once per request, and any reuse of a binder instance is up to that
     * provider.
     */
    private final Provider<SplashViewBinder> splashViewBinder;

    public SplashViewFactory(SplashModule module, Provider<SplashViewBinder> splashViewBinder) {
        this.module = module;
        this.splashViewBinder = splashViewBinder;
    }

    public static SplashViewFactory create(SplashModule module, Provider<SplashViewBinder> splashViewBinder) {
        return new SplashViewFactory(module, splashViewBinder);
    }

    public static ContentView<SplashViewModel> provideSplashView(SplashModule module, SplashViewBinder splashViewBinder) {
        // Callers receive the module's return value, not the binder argument, once
        // checkNotNullFromProvides has rejected null.
        return Preconditions.checkNotNullFromProvides(module.bindSplashViewBinder(splashViewBinder));
    }

    @Override
    public ContentView<SplashViewModel> get() {
        return provideSplashView(module, splashViewBinder.get());
    }
}
