/*
 * Dagger factory that produces the platform SplashViewModel from a client CustomSplashViewModel by
 * calling SplashModule.bindSplashViewModelInterface. A request for SplashViewModel through this
 * binding receives whatever that module method returns for the client model.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.presentation.splash.viewModel.SplashViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the client's CustomSplashViewModel as the platform SplashViewModel, through
 * SplashModule.bindSplashViewModelInterface.
 */
public final class SplashViewModelFactory2 implements Factory<SplashViewModel> {
    private final SplashModule module;
    /**
     * The fully qualified type stands in for an import. The provider is resolved only inside
     * get().
     */
    private final Provider<com.obvador.app.client.view.splash.viewmodel.CustomSplashViewModel> clientSplashViewModel;

    public SplashViewModelFactory2(SplashModule module, Provider<com.obvador.app.client.view.splash.viewmodel.CustomSplashViewModel> clientSplashViewModel) {
        this.module = module;
        this.clientSplashViewModel = clientSplashViewModel;
    }

    public static SplashViewModelFactory2 create(SplashModule module, Provider<com.obvador.app.client.view.splash.viewmodel.CustomSplashViewModel> clientSplashViewModel) {
        return new SplashViewModelFactory2(module, clientSplashViewModel);
    }

    public static SplashViewModel provideSplashViewModel(SplashModule module, com.obvador.app.client.view.splash.viewmodel.CustomSplashViewModel clientSplashViewModel) {
        // A null result from bindSplashViewModelInterface is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.bindSplashViewModelInterface(clientSplashViewModel));
    }

    @Override
    public SplashViewModel get() {
        // Each get() requests one CustomSplashViewModel, and this factory stores neither it nor
        // the result.
        return provideSplashViewModel(module, clientSplashViewModel.get());
    }
}
