/*
 * Builds a SplashViewModel from a SplashDestination and a DialogMessageFactory, either by
 * resolving two stored Dagger providers in get or from ready instances through newInstance.
 */
package com.obvador.app.client.view.splash.viewmodel;

import com.obvador.app.client.domain.interactor.splash.SplashDestination;
import com.obvador.app.platform.presentation.system.DialogMessageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
    /**
     * Named splashInteractorProvider, but it supplies a SplashDestination, the view model's first
     * argument.
     */
    private final Provider<SplashDestination> splashInteractorProvider;
    /**
     * Named systemProvider, it supplies the DialogMessageFactory that newInstance receives as
     * systemMessageFactory.
     */
    private final Provider<DialogMessageFactory> systemProvider;

    public SplashViewModelFactory(Provider<SplashDestination> splashInteractorProvider,
            Provider<DialogMessageFactory> systemProvider) {
        this.splashInteractorProvider = splashInteractorProvider;
        this.systemProvider = systemProvider;
    }

    @Override
    public SplashViewModel get() {
        // Both providers are resolved again on each call.
        return newInstance(splashInteractorProvider.get(), systemProvider.get());
    }

    public static SplashViewModelFactory create(Provider<SplashDestination> splashInteractorProvider,
            Provider<DialogMessageFactory> systemProvider) {
        return new SplashViewModelFactory(splashInteractorProvider, systemProvider);
    }

    public static SplashViewModel newInstance(SplashDestination splashInteractor, DialogMessageFactory systemMessageFactory) {
        return new SplashViewModel(splashInteractor, systemMessageFactory);
    }
}
