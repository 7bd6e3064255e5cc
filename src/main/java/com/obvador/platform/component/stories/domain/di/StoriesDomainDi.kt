/*
 * Defines a Koin module that builds the stories interactors and the analytics tracker on demand.
 * Every binding is a factory, so each request makes a new object. Each type has two definitions:
 * one found by type alone and one found by type plus a qualifier string. Both definitions of a
 * pair build the same class with the same arguments. Those arguments come from unqualified get()
 * calls, so the qualified variant still receives the unqualified dependencies.
 */
package com.obvador.platform.component.stories.domain.di

import com.obvador.platform.component.stories.domain.analytics.AnalyticsStoriesTracker
import com.obvador.platform.component.stories.domain.analytics.PoqStoriesTrackerV1
import com.obvador.platform.component.stories.domain.analytics.StoriesTracker
import com.obvador.platform.component.stories.domain.interactor.GetNextStoryCard
import com.obvador.platform.component.stories.domain.interactor.GetPreviousStoryCard
import com.obvador.platform.component.stories.domain.interactor.GetStories
import com.obvador.platform.component.stories.domain.interactor.MarkStorySeen
import com.obvador.platform.component.stories.domain.interactor.ObserveStoriesSeen
import com.obvador.platform.component.stories.domain.interactor.PoqGetNextStoryCard
import com.obvador.platform.component.stories.domain.interactor.PoqGetPreviousStoryCard
import com.obvador.platform.component.stories.domain.interactor.PoqGetStories
import com.obvador.platform.component.stories.domain.interactor.PoqMarkStorySeen
import com.obvador.platform.component.stories.domain.interactor.PoqObserveStoriesSeen
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Stories interactors and tracker, each registered unqualified and under "Platform" + its class
 * name.
 */
object StoriesDomainDi {

    val module = module {
        factory<GetStories> { PoqGetStories(get(), get()) }
        // The qualifier is joined with no separator, so "Platform" +
        // "com.obvador.platform.component.stories.domain.interactor.GetStories" forms one long
        // string. It uses the fully qualified Java name, so moving the interface to another
        // package changes the key.
        factory<GetStories>(named("Platform" + GetStories::class.java.name)) { PoqGetStories(get(), get()) }
        factory<ObserveStoriesSeen> { PoqObserveStoriesSeen(get(), get()) }
        factory<ObserveStoriesSeen>(named("Platform" + ObserveStoriesSeen::class.java.name)) {
            PoqObserveStoriesSeen(get(), get())
        }
        factory<MarkStorySeen> { PoqMarkStorySeen(get(), get()) }
        factory<MarkStorySeen>(named("Platform" + MarkStorySeen::class.java.name)) { PoqMarkStorySeen(get(), get()) }
        factory<GetNextStoryCard> { PoqGetNextStoryCard() }
        factory<GetNextStoryCard>(named("Platform" + GetNextStoryCard::class.java.name)) { PoqGetNextStoryCard() }
        factory<GetPreviousStoryCard> { PoqGetPreviousStoryCard() }
        factory<GetPreviousStoryCard>(named("Platform" + GetPreviousStoryCard::class.java.name)) {
            PoqGetPreviousStoryCard()
        }
        // PoqStoriesTrackerV1 is built inline rather than resolved from the container. Only its
        // own argument comes from get().
        factory<StoriesTracker> { AnalyticsStoriesTracker(get(), PoqStoriesTrackerV1(get())) }
        factory<StoriesTracker>(named("Platform" + StoriesTracker::class.java.name)) {
            AnalyticsStoriesTracker(get(), PoqStoriesTrackerV1(get()))
        }
    }
}
