/*
 * Provides an io.reactivex.Observable of Integer taken from
 * HomeFragmentModule.getStoryItemSelectObservable, calling the module anew on each get(). Whether
 * successive calls share one stream depends on the module.
 */
package com.obvador.app.platform.dagger.module.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegerObservableFactory implements Factory<io.reactivex.Observable<Integer>> {
    private final HomeFragmentModule module;

    public IntegerObservableFactory(HomeFragmentModule module) {
        this.module = module;
    }

    public static IntegerObservableFactory create(HomeFragmentModule module) {
        return new IntegerObservableFactory(module);
    }

    /**
     * A null Observable from the module fails here with NullPointerException instead of reaching
     * the injection site.
     */
    public static io.reactivex.Observable<Integer> proxyGetStoryItemSelectObservable(HomeFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getStoryItemSelectObservable());
    }

    @Override
    public io.reactivex.Observable<Integer> get() {
        return proxyGetStoryItemSelectObservable(module);
    }
}
