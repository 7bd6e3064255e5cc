/*
 * Both loadBanners and refresh run the same load path. They differ only in the options passed to
 * GetBanners and in which flag marks the work as running. A successful result is mapped against
 * the banners kept from earlier, then stored and emitted. Failures that carry a message go to the
 * message stream. update rewrites the stored carousel scroll states so the next mapping receives
 * them.
 */
package com.obvador.app.platform.presentation.main.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import androidx.databinding.ObservableBoolean
import com.obvador.app.platform.presentation.main.mapper.BannerListMapper
import com.obvador.app.platform.view.base.BaseViewModel
import com.obvador.platform.component.banner.domain.interactor.GetBanners
import com.obvador.platform.component.banner.domain.model.GetBannersOptions
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.content.banner.model.BannerItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Loads the home banners through [GetBanners] and maps them for the view with [BannerListMapper],
 * which reuses the state of the banners already shown.
 */
class HomeViewModel @Inject constructor(
    private val getBanners: GetBanners,
    private val bannerListMapper: BannerListMapper
) : BaseViewModel(), MainViewModel {

    /**
     * Replays the latest list, so a view that subscribes after a load still gets the banners.
     */
    private val bannersSubject = BehaviorSubject.create<List<BannerItem>>()

    override val banners: Observable<List<BannerItem>> = bannersSubject.hide()

    /**
     * Does not replay, so a message emitted before anyone subscribes is lost.
     */
    private val messagesSubject = PublishSubject.create<String>()

    override val dataStream: Observable<String> = messagesSubject.hide()

    override val loading = ObservableBoolean()

    /**
     * This is the same object as loading, so both flags always change together.
     */
    override val loadingState = loading

    override val refreshState = ObservableBoolean()

    /**
     * Null until the first successful load, so update changes nothing before then.
     */
    private var currentBanners: List<BannerItem>? = null

    override fun loadBanners() = load(GetBannersOptions(), loading)

    override fun refresh() = load(GetBannersOptions(isRefresh = true), refreshState)

    private fun load(options: GetBannersOptions, state: ObservableBoolean) {
        // Set before subscribing; doFinally clears it on success, on error and on disposal.
        state.set(true)
        // Any other failure, or an error on the stream, only resets the flag.
        addDisposable(
            getBanners.getBanners(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { state.set(false) }
                .subscribe({ result ->
                    if (result is PoqResult.Success) {
                        // The first load passes null as the earlier banners.
                        val mapped = bannerListMapper.mapBannerList(result.value, currentBanners)
                        currentBanners = mapped
                        bannersSubject.onNext(mapped)
                    } else if (result is PoqResult.Failure) {
                        (result.error as? PoqError.Message)?.let { messagesSubject.onNext(it.message) }
                    }
                }, {})
        )
    }

    /**
     * Only an ImageCarousel item with a matching id gets the new state. Nothing is emitted, so the
     * state is used at the next load, not shown now.
     */
    override fun update(id: String, state: LazyListState) {
        currentBanners = currentBanners?.map {
            if (it is BannerItem.ImageCarousel && it.id == id) it.copy(listState = state) else it
        }
    }
}
