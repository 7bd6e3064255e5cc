/*
 * Fills the Dagger graph for the home screen by forwarding interactors, mappers and repositories
 * from Koin through get() and by binding concrete views, view models and factories to their
 * interfaces. Banners and the stories carousel both reach the screen through these bindings.
 * Stories flow from StoryItemViewModelFactory and StoryItemViewHolderFactory into an
 * RxListAdapter. A PublishSubject owned by the module carries story-item selection Int values from
 * whatever writes to the provided Observer to whatever subscribes to the provided Observable. The
 * PoqError mapper is looked up in Koin under a name qualifier instead of by type alone.
 */
package com.obvador.app.client.di.dagger.modules

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvador.app.client.domain.interactor.BannerClickTracker
import com.obvador.app.client.view.main.HomeBannersView
import com.obvador.app.platform.domain.interactor.main.MightyBotSettingsInteractor
import com.obvador.app.platform.domain.interactor.splash.SplashInteractor
import com.obvador.app.platform.domain.repository.AppRepository
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.app.platform.presentation.main.mapper.BannerListMapper
import com.obvador.app.platform.presentation.main.stories.factory.StoryItemViewHolderFactory
import com.obvador.app.platform.presentation.main.stories.factory.StoryItemViewModelFactory
import com.obvador.app.platform.presentation.main.stories.mapper.StoryCarouselMapper
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselViewModel
import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselView
import com.obvador.app.platform.presentation.main.view.HomeFragment
import com.obvador.app.platform.presentation.main.view.HomeView
import com.obvador.app.platform.presentation.main.viewmodel.MainViewModel
import com.obvador.app.platform.presentation.main.viewmodel.HomeViewModel
import com.obvador.app.platform.di.PlatformKoinModule
import com.obvador.platform.component.banner.domain.interactor.GetBanners
import com.obvador.platform.component.stories.domain.interactor.GetStories
import com.obvador.platform.component.stories.domain.interactor.ObserveStoriesSeen
import com.obvador.platform.poqresult.PoqError
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

@Module
class HomeModule : KoinComponent {

    /**
     * Shared by getStoryItemSelectObserver and getStoryItemSelectEvents, so both ends must come
     * from the same module instance, and values pushed before a subscription exists are not
     * replayed.
     */
    private val storyItemSelectSubject = PublishSubject.create<Int>()

    /**
     * The instance comes from the Koin definition, so a change there affects every Dagger consumer
     * of AppRepository as well.
     */
    @Provides
    fun getAppRepository(): AppRepository = get()

    @Provides
    fun getSplashInteractor(): SplashInteractor = get()

    @Provides
    fun getMainInteractor(): MightyBotSettingsInteractor = get()

    @Provides
    fun getBannerInteractor(): GetBanners = get()

    @Provides
    fun getStoriesInteractor(): GetStories = get()

    @Provides
    fun getStoriesDetailInteractor(): ObserveStoriesSeen = get()

    @Provides
    fun getClientInteractor(): BannerClickTracker = get()

    /**
     * Code that asks for MainViewModel gets HomeViewModel, which Dagger must be able to construct
     * with the bindings in this module.
     */
    @Provides
    fun asMainViewModel(viewModel: HomeViewModel): MainViewModel = viewModel

    @Provides
    fun getMainMapper(): BannerListMapper = get()

    @Provides
    fun getStoriesMapper(): StoryCarouselMapper = get()

    /**
     * The fragment itself handles pull-to-refresh, so HomeFragment has to implement
     * OnRefreshListener and be available in the graph.
     */
    @Provides
    fun asSwipeRefreshListener(fragment: HomeFragment): SwipeRefreshLayout.OnRefreshListener = fragment

    @Provides
    fun asMainViewBinder(viewBinder: HomeBannersView): HomeView = viewBinder

    /**
     * Binds the stories view model under the PoqStoriesCarouselView type.
     */
    @Provides
    fun asStoriesViewModel(viewModel: PoqStoriesCarouselViewModel): PoqStoriesCarouselView = viewModel

    @Provides
    fun asStoriesItemFactory(factory: StoryItemViewHolderFactory): ItemViewHolderFactory<UiStoryCarouselItem> = factory

    @Provides
    fun asStoriesViewFactory(factory: StoryItemViewModelFactory): ItemViewModelFactory<UiStoryCarouselItem> = factory

    /**
     * The adapter builds its rows through the StoryItemViewHolderFactory bound by
     * asStoriesItemFactory.
     */
    @Provides
    fun createStoriesAdapter(viewHolderFactory: ItemViewHolderFactory<UiStoryCarouselItem>): RxListAdapter<UiStoryCarouselItem> = RxListAdapter(viewHolderFactory)

    /**
     * Koin returns a definition only if one was registered under exactly the name that
     * PlatformKoinModule.getMapperClassName() returns; otherwise this lookup fails when Dagger
     * calls the provider.
     */
    @Provides
    fun getResultMapper(): Mapper<String, PoqError> = get(named(PlatformKoinModule.getMapperClassName()))

    /**
     * Only holders of this Observer can push selection values into the stream.
     */
    @Provides
    fun getStoryItemSelectObserver(): Observer<Int> = storyItemSelectSubject

    /**
     * hide() wraps the subject so subscribers cannot cast it back to an Observer and emit values
     * themselves; emission stays with getStoryItemSelectObserver.
     */
    @Provides
    fun getStoryItemSelectEvents(): Observable<Int> = storyItemSelectSubject.hide()
}
