/*
 * Provides the io.reactivex.Observer of Integer returned by
 * HomeFragmentModule.getStoryItemSelectSubject; get() repeats the module call each time and checks
 * that the result is non-null.
 */
package com.obvador.app.platform.dagger.module.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegerStreamFactory implements Factory<io.reactivex.Observer<Integer>> {
    private final HomeFragmentModule module;

    public IntegerStreamFactory(HomeFragmentModule module) {
        this.module = module;
    }

    public static IntegerStreamFactory create(HomeFragmentModule module) {
        return new IntegerStreamFactory(module);
    }

    /**
     * Callers holding a module can use this static form directly; checkNotNullFromProvides throws
     * NullPointerException on null.
     */
    public static io.reactivex.Observer<Integer> proxyGetStoryItemSelectSubject(HomeFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getStoryItemSelectSubject());
    }

    @Override
    public io.reactivex.Observer<Integer> get() {
        return proxyGetStoryItemSelectSubject(module);
    }
}
