/*
 * Keeps the shown image banner and its title in two private MutableLiveData, exposed through
 * getters, and reports clicks to two trackers before following the banner's deep link. showBanner
 * fills both values, while onBannerClicked works only from its arguments.
 */
package com.obvador.app.platform.presentation.main.banners.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.domain.analytics.v1.banners.BannerTracker
import com.obvador.app.platform.domain.analytics.v2.content.ContentV2Tracker
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction
import com.obvador.platform.view.content.banner.model.BannerItem

internal class BannerContentViewModelImpl(
  private val contentTracker: ContentV2Tracker,
  private val bannerTracker: BannerTracker
) : BannerContentViewModel {

  private val bannerContentData = MutableLiveData<BannerItem.Image>()

  private val titleData = MutableLiveData<String>()

  override val bannerContent: MutableLiveData<BannerItem.Image>
    get() = bannerContentData

  override val title: MutableLiveData<String>
    get() = titleData

  override fun showBanner(uiBannerContent: BannerItem.Image) {
    // The title comes from the same item, so both LiveData stay in step. setValue must run on the
    // main thread.
    bannerContent.setValue(uiBannerContent)
    title.setValue(uiBannerContent.title)
  }

  override fun onBannerClicked(uiBannerContent: BannerItem.Image, deepLinkAction: DeepLinkAction) {
    // The label is "image - " plus the action type, which keeps image clicks apart from the video
    // banner's "video - " clicks.
    contentTracker.trackContentClick(uiBannerContent.title, "image - ${uiBannerContent.actionType}")
    bannerTracker.trackHomeAction(uiBannerContent.title)
    // Both trackers fire even when the banner has no deep link; only the navigation is skipped
    // then.
    uiBannerContent.deepLink?.let { deepLink ->
      deepLinkAction.onDeepLink(deepLink)
    }
  }
}
