package com.obvador.app.platform.presentation.main.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import androidx.databinding.ObservableBoolean
import com.obvador.app.platform.view.base.BaseViewModelContract
import com.obvador.platform.view.content.banner.model.BannerItem
import io.reactivex.Observable

/**
 * The home tab's view model: the banners the home view shows, loaded on inflation and again on
 * pull-to-refresh.
 */
interface MainViewModel : BaseViewModelContract {

    /**
     * The latest banners, mapped for the view.
     */
    val banners: Observable<List<BannerItem>>

    /**
     * True while the banners load, so the placeholder shimmers.
     */
    val loading: ObservableBoolean

    /**
     * True while the banners load; pull-to-refresh waits for it.
     */
    val loadingState: ObservableBoolean

    /**
     * True while a pull-to-refresh runs.
     */
    val refreshState: ObservableBoolean

    /**
     * The messages of failed loads, for the screen to show.
     */
    val dataStream: Observable<String>

    fun loadBanners()

    fun refresh()

    /**
     * Keeps the scroll state of the carousel banner [id], so a reload shows it where it was.
     */
    fun update(id: String, state: LazyListState)
}
