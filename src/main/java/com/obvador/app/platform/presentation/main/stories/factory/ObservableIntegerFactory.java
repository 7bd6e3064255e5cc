package com.obvador.app.platform.presentation.main.stories.factory;

import io.reactivex.t;

import javax.inject.Provider;

/**
 * {@link StoryItemViewModelFactory}
 * Factory.
 */
public final class ObservableIntegerFactory implements dagger.internal.Factory<StoryItemViewModelFactory> {

    private final Provider<t<Integer>> observableProvider;

    public ObservableIntegerFactory(final Provider<t<Integer>> observableParam) {
        this.observableProvider = observableParam;
    }

    public static ObservableIntegerFactory create(final Provider<t<Integer>> observableParam) {
        return new ObservableIntegerFactory(observableParam);
    }

    public static StoryItemViewModelFactory newInstance(final t<Integer> observable) {
        return new StoryItemViewModelFactory(observable);
    }

    /**
     * Each get call pulls a fresh value from the provider, so it builds a new
     * StoryItemViewModelFactory unless the provider itself caches.
     */
    @Override
    public StoryItemViewModelFactory get() {
        return newInstance(observableProvider.get());
    }

}
