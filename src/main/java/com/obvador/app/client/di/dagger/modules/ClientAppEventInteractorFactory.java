package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.client.domain.interactor.appevent.HasAppEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies HasAppEvent from SplashModule2.provideWasCountrySwitcherShown. SplashInteractorFactory2
 * takes a HasAppEvent as its last dependency.
 */
public final class ClientAppEventInteractorFactory implements Factory<HasAppEvent> {
    private final SplashModule2 module;

    public ClientAppEventInteractorFactory(SplashModule2 module) {
        this.module = module;
    }

    public static ClientAppEventInteractorFactory create(SplashModule2 module) {
        return new ClientAppEventInteractorFactory(module);
    }

    /**
     * A null from the module throws NullPointerException.
     */
    public static HasAppEvent provideClientAppEventInteractor(SplashModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideWasCountrySwitcherShown());
    }

    @Override
    public HasAppEvent get() {
        return provideClientAppEventInteractor(module);
    }
}
