package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.presentation.splash.viewModel.SplashViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Two SplashViewModel types meet here. The return type is the imported platform one, and the input
 * is the client one. The client type is written with its full package name so the two names don't
 * clash.
 */
public final class SplashViewModelFactory2 implements Factory<SplashViewModel> {
    private final SplashModule module;
    private final Provider<com.obvador.app.client.view.splash.viewmodel.SplashViewModel> clientSplashViewModel;

    public SplashViewModelFactory2(SplashModule module, Provider<com.obvador.app.client.view.splash.viewmodel.SplashViewModel> clientSplashViewModel) {
        this.module = module;
        this.clientSplashViewModel = clientSplashViewModel;
    }

    public static SplashViewModelFactory2 create(SplashModule module, Provider<com.obvador.app.client.view.splash.viewmodel.SplashViewModel> clientSplashViewModel) {
        return new SplashViewModelFactory2(module, clientSplashViewModel);
    }

    /**
     * A null from the module throws NullPointerException.
     */
    public static SplashViewModel provideSplashViewModel(SplashModule module, com.obvador.app.client.view.splash.viewmodel.SplashViewModel clientSplashViewModel) {
        return Preconditions.checkNotNullFromProvides(module.bindSplashViewModelInterface(clientSplashViewModel));
    }

    @Override
    public SplashViewModel get() {
        return provideSplashViewModel(module, clientSplashViewModel.get());
    }
}
