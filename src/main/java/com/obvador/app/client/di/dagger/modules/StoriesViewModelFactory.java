/*
 * Dagger factory that obtains a PoqStoriesCarouselViewModel from its provider on each get() and
 * hands it to HomeModule.asStoriesViewModel. It returns the resulting PoqStoriesCarouselView after
 * a null check.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselView;
import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Converts a PoqStoriesCarouselViewModel into a PoqStoriesCarouselView through
 * HomeModule.asStoriesViewModel. The provider yields the view model itself, not a separate
 * parameter object.
 */
public final class StoriesViewModelFactory implements Factory<PoqStoriesCarouselView> {
    private final HomeModule module;
    /**
     * The provider is resolved only inside get(), so constructing this factory creates no view
     * model.
     */
    private final Provider<PoqStoriesCarouselViewModel> storiesViewModelParams;

    public StoriesViewModelFactory(HomeModule module,
                                   Provider<PoqStoriesCarouselViewModel> storiesViewModelParams) {
        this.module = module;
        this.storiesViewModelParams = storiesViewModelParams;
    }

    public static StoriesViewModelFactory create(HomeModule module,
                                                 Provider<PoqStoriesCarouselViewModel> storiesViewModelParams) {
        return new StoriesViewModelFactory(module, storiesViewModelParams);
    }

    public static PoqStoriesCarouselView provideStoriesViewModel(HomeModule module,
                                                                 PoqStoriesCarouselViewModel storiesViewModelParams) {
        // The module method determines how the view model maps to the view type. This line adds
        // only the NullPointerException on a null result.
        return Preconditions.checkNotNullFromProvides(module.asStoriesViewModel(storiesViewModelParams));
    }

    @Override
    public PoqStoriesCarouselView get() {
        // Each call requests one view model and passes it straight through, and neither it nor the
        // returned view is stored.
        return provideStoriesViewModel(module, storiesViewModelParams.get());
    }
}
