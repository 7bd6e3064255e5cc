/*
 * Builds PoqStoriesCarouselViewModel instances for dependency injection from six providers: an
 * Integer stream, the feature config repository, the GetStories and ObserveStoriesSeen
 * interactors, the navigator and the carousel mapper. The constructor and the static create method
 * only store the providers, so nothing is resolved until get() is called. Each get() call asks
 * every provider for one value and passes the six values through newInstance in constructor order.
 * Whether two calls share a dependency therefore depends on how each provider is bound.
 */
package com.obvador.app.platform.presentation.main.stories.viewmodel;

import com.obvador.app.platform.domain.repository.FeatureConfigRepository;
import com.obvador.app.platform.navigation.AppNavigator;
import com.obvador.app.platform.presentation.main.stories.mapper.StoryCarouselMapper;
import com.obvador.platform.component.stories.domain.interactor.GetStories;
import com.obvador.platform.component.stories.domain.interactor.ObserveStoriesSeen;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Factory to build {@link PoqStoriesCarouselViewModel}.
 */
public final class StoriesViewModelFactory implements Factory<PoqStoriesCarouselViewModel> {

  /**
   * Source of the Observable<Integer> passed first to the view model; it is read only inside
   * get().
   */
  private final Provider<Observable<Integer>> integerStreamProvider;
  private final Provider<FeatureConfigRepository> repositoryProvider;
  private final Provider<GetStories> interactorProvider;
  private final Provider<AppNavigator> navigatorProvider;
  private final Provider<ObserveStoriesSeen> storiesInteractorProvider;
  private final Provider<StoryCarouselMapper> mapperProvider;

  public StoriesViewModelFactory(
      final Provider<Observable<Integer>> integerStreamProviderParam,
      final Provider<FeatureConfigRepository> repositoryProviderParam,
      final Provider<GetStories> interactorProviderParam,
      final Provider<AppNavigator> navigatorProviderParam,
      final Provider<ObserveStoriesSeen> storiesInteractorProviderParam,
      final Provider<StoryCarouselMapper> mapperProviderParam) {
    this.integerStreamProvider = integerStreamProviderParam;
    this.repositoryProvider = repositoryProviderParam;
    this.interactorProvider = interactorProviderParam;
    this.navigatorProvider = navigatorProviderParam;
    this.storiesInteractorProvider = storiesInteractorProviderParam;
    this.mapperProvider = mapperProviderParam;
  }

  public static StoriesViewModelFactory create(
      final Provider<Observable<Integer>> integerStreamProviderParam,
      final Provider<FeatureConfigRepository> repositoryProviderParam,
      final Provider<GetStories> interactorProviderParam,
      final Provider<AppNavigator> navigatorProviderParam,
      final Provider<ObserveStoriesSeen> storiesInteractorProviderParam,
      final Provider<StoryCarouselMapper> mapperProviderParam) {
    return new StoriesViewModelFactory(
        integerStreamProviderParam,
        repositoryProviderParam,
        interactorProviderParam,
        navigatorProviderParam,
        storiesInteractorProviderParam,
        mapperProviderParam);
  }

  /**
   * Lets callers build the view model directly from resolved values; get() delegates here, so both
   * paths construct it the same way.
   */
  public static PoqStoriesCarouselViewModel newInstance(
      final Observable<Integer> integerStream,
      final FeatureConfigRepository repository,
      final GetStories interactor,
      final AppNavigator navigator,
      final ObserveStoriesSeen storiesInteractor,
      final StoryCarouselMapper mapper) {
    return new PoqStoriesCarouselViewModel(
        integerStream, repository, interactor, navigator, storiesInteractor, mapper);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in this fixed order
   * on every call.
   */
  @Override
  public PoqStoriesCarouselViewModel get() {
    return newInstance(
        integerStreamProvider.get(),
        repositoryProvider.get(),
        interactorProvider.get(),
        navigatorProvider.get(),
        storiesInteractorProvider.get(),
        mapperProvider.get());
  }
}
