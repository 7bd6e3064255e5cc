package com.obvador.app.platform.presentation.main.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import com.obvador.app.platform.view.base.BaseView2
import com.obvador.platform.view.content.banner.model.BannerItem
import io.reactivex.Observable

/**
 * The home tab's view model: the banners the home view shows, loaded on inflation and again on
 * pull-to-refresh.
 */
interface MainViewModel : BaseView2 {

    /**
     * The latest banners, mapped for the view.
     */
    val banners: Observable<List<BannerItem>>

    fun loadBanners()

    fun refresh()

    /**
     * Keeps the scroll state of the carousel banner [id], so a reload shows it where it was.
     */
    fun update(id: String, state: LazyListState)
}
