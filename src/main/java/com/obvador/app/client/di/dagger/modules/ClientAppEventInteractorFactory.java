/*
 * Dagger factory that produces a HasAppEvent by asking the stored SplashModule for
 * provideWasCountrySwitcherShownInteractor and rejecting a null return.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.client.domain.interactor.appevent.HasAppEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies HasAppEvent from SplashModule.provideWasCountrySwitcherShown. SplashDestinationFactory
 * takes a HasAppEvent as its last dependency.
 */
public final class ClientAppEventInteractorFactory implements Factory<HasAppEvent> {
    private final SplashModule module;

    public ClientAppEventInteractorFactory(SplashModule module) {
        this.module = module;
    }

    public static ClientAppEventInteractorFactory create(SplashModule module) {
        return new ClientAppEventInteractorFactory(module);
    }

    public static HasAppEvent provideClientAppEventInteractor(SplashModule module) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers of this binding never receive null.
        return Preconditions.checkNotNullFromProvides(module.provideWasCountrySwitcherShownInteractor());
    }

    @Override
    public HasAppEvent get() {
        // Nothing is cached here, so each get() calls the module method again.
        return provideClientAppEventInteractor(module);
    }
}
