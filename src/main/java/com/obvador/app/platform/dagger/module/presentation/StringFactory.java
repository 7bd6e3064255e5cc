/*
 * Provides a String from ProductListModule.getSourceName, calling the module on every get() and
 * keeping only the module.
 */
package com.obvador.app.platform.dagger.module.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringFactory implements Factory<String> {
    private final ProductListModule module;

    public StringFactory(ProductListModule module) {
        this.module = module;
    }

    public static StringFactory create(ProductListModule module) {
        return new StringFactory(module);
    }

    /**
     * A null name raises NullPointerException from checkNotNullFromProvides instead of being
     * injected.
     */
    public static String proxyGetSourceName(ProductListModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getSourceName());
    }

    @Override
    public String get() {
        return proxyGetSourceName(module);
    }
}
