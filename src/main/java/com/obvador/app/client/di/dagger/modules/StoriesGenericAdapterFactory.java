/*
 * Dagger factory that produces ItemViewModelFactory<UiStoryCarouselItem> by passing a
 * StoryItemViewModelFactory, fetched from its provider at each get(), to
 * HomeModule.asStoriesViewFactory and null-checking the result.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory;
import com.obvador.app.platform.presentation.main.stories.factory.StoryItemViewModelFactory;
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps StoryItemViewModelFactory as ItemViewModelFactory<UiStoryCarouselItem> through
 * HomeModule.asStoriesViewFactory. This is a separate binding from StoriesAdapterFactory, which
 * yields the view-holder factory type for the same item type.
 */
public final class StoriesGenericAdapterFactory implements Factory<ItemViewModelFactory<UiStoryCarouselItem>> {
    private final HomeModule module;
    /**
     * This supplies the concrete story view-model factory. It is not called until get() runs, so
     * building this factory does not construct one.
     */
    private final Provider<StoryItemViewModelFactory> storiesItemFactory;

    public StoriesGenericAdapterFactory(HomeModule module,
                                        Provider<StoryItemViewModelFactory> storiesItemFactory) {
        this.module = module;
        this.storiesItemFactory = storiesItemFactory;
    }

    public static StoriesGenericAdapterFactory create(HomeModule module,
                                                      Provider<StoryItemViewModelFactory> storiesItemFactory) {
        return new StoriesGenericAdapterFactory(module, storiesItemFactory);
    }

    public static ItemViewModelFactory<UiStoryCarouselItem> provideStoriesGenericAdapter(HomeModule module,
                                                                                        StoryItemViewModelFactory storiesItemFactory) {
        // The value returned is exactly what HomeModule.asStoriesViewFactory yields for the given
        // factory, and a null return throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.asStoriesViewFactory(storiesItemFactory));
    }

    @Override
    public ItemViewModelFactory<UiStoryCarouselItem> get() {
        // This resolves the provider and delegates to the static method, which can also be used
        // directly when an instance is already in hand.
        return provideStoriesGenericAdapter(module, storiesItemFactory.get());
    }
}
