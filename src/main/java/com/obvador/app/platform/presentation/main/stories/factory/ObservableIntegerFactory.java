/*
 * Supplies StoryItemViewModelFactory instances for dependency injection. The constructor keeps a
 * provider of an Integer observer. Each get() call pulls an observer from that provider and hands
 * it to newInstance, which calls the StoryItemViewModelFactory constructor.
 */
package com.obvador.app.platform.presentation.main.stories.factory;

import io.reactivex.Observer;

import javax.inject.Provider;

/**
 * {@link StoryItemViewModelFactory}
 * Factory.
 */
public final class ObservableIntegerFactory implements dagger.internal.Factory<StoryItemViewModelFactory> {

    private final Provider<Observer<Integer>> observableProvider;

    public ObservableIntegerFactory(final Provider<Observer<Integer>> observableParam) {
        this.observableProvider = observableParam;
    }

    public static ObservableIntegerFactory create(final Provider<Observer<Integer>> observableParam) {
        return new ObservableIntegerFactory(observableParam);
    }

    /**
     * Builds the factory from an observer already in hand, without going through a provider.
     */
    public static StoryItemViewModelFactory newInstance(final Observer<Integer> observable) {
        return new StoryItemViewModelFactory(observable);
    }

    @Override
    public StoryItemViewModelFactory get() {
        return newInstance(observableProvider.get());
    }

}
