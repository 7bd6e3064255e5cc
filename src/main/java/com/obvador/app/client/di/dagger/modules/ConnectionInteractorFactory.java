package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.interactor.connection.ObserveConnectionStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ObserveConnectionStatus from SplashModule2.provideConnectionStream. It takes no
 * dependencies.
 */
public final class ConnectionInteractorFactory implements Factory<ObserveConnectionStatus> {
    private final SplashModule2 module;

    public ConnectionInteractorFactory(SplashModule2 module) {
        this.module = module;
    }

    public static ConnectionInteractorFactory create(SplashModule2 module) {
        return new ConnectionInteractorFactory(module);
    }

    /**
     * A null from the module throws NullPointerException.
     */
    public static ObserveConnectionStatus provideConnectionInteractor(SplashModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideConnectionStream());
    }

    @Override
    public ObserveConnectionStatus get() {
        return provideConnectionInteractor(module);
    }
}
