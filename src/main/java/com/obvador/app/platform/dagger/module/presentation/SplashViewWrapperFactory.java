/*
 * Provides ContentView of SplashViewModel: get() takes a SplashViewBinder from binderProvider and
 * passes it to SplashActivityModule.provideSplashViewBinder, whose non-null return is the injected
 * view. The binder is built by the provider, not by this class, and is requested again for every
 * get().
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.presentation.splash.view.SplashViewBinder;
import com.obvador.app.platform.presentation.splash.viewModel.SplashViewModel;
import com.obvador.app.platform.view.ContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashViewWrapperFactory implements Factory<ContentView<SplashViewModel>> {
    private final SplashActivityModule module;

    private final Provider<SplashViewBinder> binderProvider;

    public SplashViewWrapperFactory(SplashActivityModule module,
                                    Provider<SplashViewBinder> binderProvider) {
        this.module = module;
        this.binderProvider = binderProvider;
    }

    public static SplashViewWrapperFactory create(SplashActivityModule module,
                                                  Provider<SplashViewBinder> binderProvider) {
        return new SplashViewWrapperFactory(module, binderProvider);
    }

    /**
     * A null ContentView from the module is rejected with NullPointerException by
     * checkNotNullFromProvides.
     */
    public static ContentView<SplashViewModel> proxyProvideSplashViewBinder(SplashActivityModule instance,
                                                                            SplashViewBinder binder) {
        return Preconditions.checkNotNullFromProvides(instance.provideSplashViewBinder(binder));
    }

    @Override
    public ContentView<SplashViewModel> get() {
        // Provider first, module second; an exception while building the binder stops before the
        // module runs.
        return proxyProvideSplashViewBinder(module, binderProvider.get());
    }
}
