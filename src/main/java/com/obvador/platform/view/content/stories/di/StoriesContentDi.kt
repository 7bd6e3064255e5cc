package com.obvador.platform.view.content.stories.di

import com.obvador.platform.view.content.stories.mapper.DefaultDomainToUiStoryCardMapper
import com.obvador.platform.view.content.stories.mapper.DefaultDomainToUiStoryMapper
import com.obvador.platform.view.content.stories.mapper.DomainToUiStoryCardMapper
import com.obvador.platform.view.content.stories.mapper.DomainToUiStoryMapper
import com.obvador.platform.view.content.stories.timer.CountDownPoqTimer
import com.obvador.platform.view.content.stories.timer.PoqStoriesTimer
import com.obvador.platform.view.content.stories.timer.PoqTimer
import com.obvador.platform.view.content.stories.timer.StoriesTimer
import com.obvador.platform.view.content.stories.viewmodel.PoqStoriesViewModel
import com.obvador.platform.view.content.stories.viewmodel.StoriesViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Story viewer view model, timer and mappers, each registered unqualified and under "Platform" + its class name.
 */
object StoriesContentDi {

    val module = module {
        factory<StoriesViewModel> { PoqStoriesViewModel(get(), get(), get(), get(), get(), get(), get()) }
        factory<StoriesViewModel>(named("Platform" + StoriesViewModel::class.java.name)) {
            PoqStoriesViewModel(get(), get(), get(), get(), get(), get(), get())
        }
        factory<DomainToUiStoryMapper> { DefaultDomainToUiStoryMapper(get()) }
        factory<DomainToUiStoryMapper>(named("Platform" + DomainToUiStoryMapper::class.java.name)) {
            DefaultDomainToUiStoryMapper(get())
        }
        factory<DomainToUiStoryCardMapper> { DefaultDomainToUiStoryCardMapper() }
        factory<DomainToUiStoryCardMapper>(named("Platform" + DomainToUiStoryCardMapper::class.java.name)) {
            DefaultDomainToUiStoryCardMapper()
        }
        factory<StoriesTimer> { PoqStoriesTimer(get()) }
        factory<StoriesTimer>(named("Platform" + StoriesTimer::class.java.name)) { PoqStoriesTimer(get()) }
        factory<PoqTimer> { CountDownPoqTimer() }
        factory<PoqTimer>(named("Platform" + PoqTimer::class.java.name)) { CountDownPoqTimer() }
    }
}
