/*
 * Dagger factory for the Observable<Integer> returned by HomeModule.getStoryItemSelectEvents,
 * checked for null before it is returned.
 */
package com.obvador.app.client.di.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

/**
 * Supplies Observable<Integer> from HomeModule.getStoryItemSelectEvents, with no inputs.
 */
public final class IntegerObservableFactory implements Factory<Observable<Integer>> {
    private final HomeModule module;

    public IntegerObservableFactory(HomeModule module) {
        this.module = module;
    }

    public static IntegerObservableFactory create(HomeModule module) {
        return new IntegerObservableFactory(module);
    }

    public static Observable<Integer> provideIntegerObservable(HomeModule module) {
        // A null from the module method surfaces as a NullPointerException at this call, not later
        // at the consumer.
        return Preconditions.checkNotNullFromProvides(module.getStoryItemSelectEvents());
    }

    @Override
    public Observable<Integer> get() {
        // This delegates to the static method, so both paths share one null check.
        return provideIntegerObservable(module);
    }
}
