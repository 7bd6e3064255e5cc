/*
 * Adapts PresentationModule.provideResourceProvider to Dagger's Factory interface; get() forwards
 * to the static proxy with the stored module.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.util.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ResourceProvider returned by PresentationModule.provideResourceProvider. It takes no
 * dependency, and every get() calls the module again.
 */
public final class ResourceHelperFactory implements Factory<ResourceProvider> {
    /**
     * The only state, kept for the factory's lifetime.
     */
    private final PresentationModule module;

    public ResourceHelperFactory(PresentationModule module) {
        this.module = module;
    }

    public static ResourceHelperFactory create(PresentationModule module) {
        return new ResourceHelperFactory(module);
    }

    /**
     * Callable with just a module; a null ResourceProvider is turned into a NullPointerException
     * by checkNotNullFromProvides.
     */
    public static ResourceProvider proxyProvideResourceProvider(PresentationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideResourceProvider());
    }

    @Override
    public ResourceProvider get() {
        return proxyProvideResourceProvider(module);
    }
}
