/*
 * Supplies the home screen's dependencies. Some methods take a concrete instance and hand it back
 * typed as the interface the screen expects. Others resolve interactors, mappers and repositories
 * from the Koin container through KoinComponent.get. The story carousel is wired in steps: the
 * view holder factory narrowed here is the one createStoryAdapter builds the RxListAdapter from.
 * The class also owns one PublishSubject for story selection, with a write side and a read-only
 * side, so events flow only between callers that got both sides from the same module instance.
 */
package com.obvador.app.platform.dagger.module.presentation

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvador.app.platform.di.PlatformKoinModule
import com.obvador.app.platform.domain.interactor.main.MightyBotSettingsInteractor
import com.obvador.app.platform.domain.interactor.splash.SplashInteractor
import com.obvador.app.platform.domain.repository.FeatureConfigRepository
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.main.mapper.BannerListMapper
import com.obvador.app.platform.presentation.main.stories.factory.StoryItemViewHolderFactory
import com.obvador.app.platform.presentation.main.stories.factory.StoryItemViewModelFactory
import com.obvador.app.platform.presentation.main.stories.mapper.StoryCarouselMapper
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselView
import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselViewModel
import com.obvador.app.platform.presentation.main.view.HomeBannersView
import com.obvador.app.platform.presentation.main.view.HomeFragment
import com.obvador.app.platform.presentation.main.view.HomeView
import com.obvador.app.platform.presentation.main.viewmodel.HomeViewModel
import com.obvador.app.platform.presentation.main.viewmodel.MainViewModel
import com.obvador.platform.component.banner.domain.interactor.GetBanners
import com.obvador.platform.component.stories.domain.interactor.GetStories
import com.obvador.platform.component.stories.domain.interactor.ObserveStoriesSeen
import com.obvador.platform.poqresult.PoqError
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

/**
 * Home Fragment Module.
 *
 */
class HomeFragmentModule : KoinComponent {

  /**
   * Shared by getStoryItemSelectSubject and getStoryItemSelectObservable. A PublishSubject
   * delivers an Int only to observers subscribed when onNext is called, so values pushed before
   * anyone subscribes are dropped.
   */
  private val storyItemSelectSubject: PublishSubject<Int> = PublishSubject.create()

  /**
   * The fragment itself serves as the refresh listener, so refresh callbacks land on the
   * HomeFragment instance passed in; no wrapper object is created.
   */
  fun provideSwipeRefreshListener(fragment: HomeFragment): SwipeRefreshLayout.OnRefreshListener = fragment

  /**
   * Returns the same factory instance, narrowed to the generic interface that createStoryAdapter
   * takes.
   */
  fun provideStoryViewHolderFactory(factory: StoryItemViewHolderFactory): ItemViewHolderFactory<UiStoryCarouselItem> = factory

  /**
   * Returns the same instance typed as the generic view model factory for story items.
   */
  fun provideStoryAdapterFactory(factory: StoryItemViewModelFactory): ItemViewModelFactory<UiStoryCarouselItem> = factory

  /**
   * Builds a new adapter on every call, so callers that need one shared adapter must reuse the
   * returned instance.
   */
  fun createStoryAdapter(
    viewHolderFactory: ItemViewHolderFactory<UiStoryCarouselItem>
  ): RxListAdapter<UiStoryCarouselItem> = RxListAdapter(viewHolderFactory)

  /**
   * The stories view model is exposed through its view interface; the returned object is the same
   * instance that was passed in.
   */
  fun provideStoriesViewModel(viewModel: PoqStoriesCarouselViewModel): PoqStoriesCarouselView = viewModel

  /**
   * Provide the Splash Interactor.
   *
   * @return the Splash Interactor.
   */
  fun provideSplashInteractor(): SplashInteractor = get()

  /**
   * Provide the mapper.
   *
   * @return the mapper.
   */
  fun provideHomeMapper(): BannerListMapper = get()

  /**
   * Provide the story mapper.
   *
   * @return the mapper.
   */
  fun provideStoryMapper(): StoryCarouselMapper = get()

  /**
   * Provide the Repository.
   *
   * @return the feature config repository.
   */
  fun provideSplashRepository(): FeatureConfigRepository = get()

  /**
   * Provide the specific home view model interactor.
   *
   * @return the Banner interactor.
   */
  fun provideBannerInteractor(): GetBanners = get()

  /**
   * Provide the specific home view model interactor.
   *
   * @return the Stories interactor.
   */
  fun provideStoriesInteractor(): GetStories = get()

  /**
   * Provide the specific home view presenter.
   *
   * @param viewBinder the banners view binder
   * @return the Home View presenter
   */
  fun provideHomeViewPresenter(viewBinder: HomeBannersView): HomeView = viewBinder

  /**
   * The HomeViewModel instance is handed out as MainViewModel, so code holding either type works
   * on one object.
   */
  fun provideHomeViewModelWrapper(viewModel: HomeViewModel): MainViewModel = viewModel

  /**
   * Resolved from Koin on each call; whether it is a new instance depends on how the Koin
   * definition is declared.
   */
  fun provideStoriesLoadInteractor(): ObserveStoriesSeen = get()

  /**
   * Looks up the mapper under the qualifier returned by PlatformKoinModule.getMapperClassName(). A
   * Koin definition must be registered with that exact name, or get fails when this is called.
   */
  fun provideResultMapper(): Mapper<String, PoqError> = get(named(PlatformKoinModule.getMapperClassName()))

  /**
   * Fetched from Koin like the other interactors above.
   */
  fun provideMainInteractor(): MightyBotSettingsInteractor = get()

  /**
   * hide() wraps the subject, so consumers can subscribe but cannot cast the result back to push
   * values.
   */
  fun getStoryItemSelectObservable(): Observable<Int> = storyItemSelectSubject.hide()

  /**
   * Hands out the subject itself typed as Observer. Values passed to onNext here reach subscribers
   * of getStoryItemSelectObservable on the same module instance.
   */
  fun getStoryItemSelectSubject(): Observer<Int> = storyItemSelectSubject
}
