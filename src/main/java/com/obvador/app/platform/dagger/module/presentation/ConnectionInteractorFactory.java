/*
 * Provides ObserveConnectionStatus by calling SplashActivityModule.provideConnectionStreamUseCase
 * on each get(), with no other dependency and no cached instance.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.domain.interactor.connection.ObserveConnectionStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectionInteractorFactory implements Factory<ObserveConnectionStatus> {
    /**
     * The only state; the use case comes entirely from this module.
     */
    private final SplashActivityModule module;

    public ConnectionInteractorFactory(SplashActivityModule module) {
        this.module = module;
    }

    public static ConnectionInteractorFactory create(SplashActivityModule module) {
        return new ConnectionInteractorFactory(module);
    }

    /**
     * Usable without a factory object; a null result from the module is rejected with
     * NullPointerException by checkNotNullFromProvides.
     */
    public static ObserveConnectionStatus proxyProvideConnectionStreamUseCase(
            SplashActivityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideConnectionStreamUseCase());
    }

    @Override
    public ObserveConnectionStatus get() {
        return proxyProvideConnectionStreamUseCase(module);
    }
}
