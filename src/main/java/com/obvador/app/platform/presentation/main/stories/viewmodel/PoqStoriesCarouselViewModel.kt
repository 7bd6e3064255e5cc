/*
 * Loads the home stories carousel only when the feature config enables it, combines the fetched
 * stories with the seen-story list into UI items, and pushes them to storiesSubject. Tapped
 * positions from the injected selection stream open the story viewer with the stored domain
 * stories and that index. Both subscriptions are registered on this view model through
 * addDisposable.
 */
package com.obvador.app.platform.presentation.main.stories.viewmodel

import androidx.lifecycle.MutableLiveData

import androidx.databinding.ObservableBoolean

import com.obvador.app.platform.domain.repository.FeatureConfigRepository
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.main.stories.mapper.StoryCarouselMapper
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.app.platform.view.base.BaseViewModel
import com.obvador.app.platform.view.base.addDisposable

import com.obvador.platform.component.stories.domain.interactor.GetStories
import com.obvador.platform.component.stories.domain.interactor.ObserveStoriesSeen
import com.obvador.platform.component.stories.domain.interactor.StorySeen
import com.obvador.platform.component.stories.domain.model.StoriesCarousel
import com.obvador.platform.component.stories.domain.model.Story
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle

import javax.inject.Inject

class PoqStoriesCarouselViewModel @Inject constructor(
    private val storyItemSelectObservable: Observable<Int>,
    private val featureConfigRepository: FeatureConfigRepository,
    private val getStoriesCarousel: GetStories,
    private val navigator: AppNavigator,
    private val observeStoriesSeen: ObserveStoriesSeen,
    private val domainToUiStoryCarouselItemListMapper: StoryCarouselMapper
) : BaseViewModel(), PoqStoriesCarouselView {

    /**
     * Keeps later onStart calls from loading again; it stays false while the feature is off, so
     * each onStart checks the config afresh.
     */
    private var initialized = false
    /**
     * Assigned only on a successful, non-empty fetch; selection handling passes it to the
     * navigator.
     */
    lateinit var stories: List<Story>

    override val storySelectObservable: Observable<Int>
        get() = storyItemSelectObservable

    override val loading: ObservableBoolean = ObservableBoolean()
    override val refreshing: ObservableBoolean = ObservableBoolean()

    override val selectedIndex: MutableLiveData<Int> = MutableLiveData()

    /**
     * A PublishSubject replays nothing, so a subscriber that attaches after an emission sees only
     * later lists.
     */
    private val storiesSubject: PublishSubject<List<UiStoryCarouselItem>> = PublishSubject.create()

    /**
     * hide() exposes the stream without letting callers cast it back to the subject and emit into
     * it.
     */
    override val storiesObservable: Observable<List<UiStoryCarouselItem>> = storiesSubject.hide()

    override fun onStart() {
        super.onStart()
        if (featureConfigRepository.getFeatureConfig().isStoriesCarouselOnHomeEnabled && !initialized) {
            initialized = true
            loadInitialData()
        }
    }

    override fun setSelectedIndex(index: Int) {
        // LiveData.setValue must be called on the main thread.
        selectedIndex.setValue(index)
    }

    private fun loadInitialData() {
        fetchStories()
        observeStorySelection()
    }

    private fun fetchStories() {
        refreshing.set(true)
        loading.set(true)

        // rxSingle runs the suspending call once, so this stream emits a single result.
        val storiesResult = rxSingle {
            getStoriesCarousel()
        }.toObservable()
        val storiesSeen = observeStoriesSeen().asObservable()

        // combineLatest waits until both streams have emitted, then emits again on each seen-list
        // change, reusing the same carousel result: one result followed by two seen-list updates
        // gives two calls to processGetStoriesResult, each mapping the same stories against the
        // newer seen list.
        val disposable = Observable
            .combineLatest(
                storiesResult,
                storiesSeen,
                { storiesCarouselResult, storiesSeenList ->
                    storiesCarouselResult to storiesSeenList
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                processGetStoriesResult(it)
            }
        disposable.addDisposable(this)
    }

    private fun processGetStoriesResult(result: Pair<PoqResult<StoriesCarousel, PoqError>, List<StorySeen>>) {
        val storiesCarouselResult = result.first
        val storiesSeenList = result.second
        // Cleared on every emission, whatever the outcome.
        loading.set(false)

        if (storiesCarouselResult is PoqResult.Success && storiesCarouselResult.value.stories.isNotEmpty()) {
            stories = storiesCarouselResult.value.stories
            storiesSubject.onNext(domainToUiStoryCarouselItemListMapper.map(stories, storiesSeenList))
        } else {
            refreshing.set(false)
        }
    }

    private fun observeStorySelection() {
        val disposable = storySelectObservable.subscribe {
            navigator.openStories(stories, it)
        }
        disposable.addDisposable(this)
    }
}
