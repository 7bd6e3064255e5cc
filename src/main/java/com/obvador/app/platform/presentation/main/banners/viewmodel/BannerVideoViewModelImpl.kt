/*
 * Keeps the shown video banner in a private MutableLiveData and, on a click, reports to the
 * content tracker, then follows the banner's deep link if it has one.
 */
package com.obvador.app.platform.presentation.main.banners.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.domain.analytics.v2.content.ContentV2Tracker
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction
import com.obvador.platform.view.content.banner.model.BannerItem

internal class BannerVideoViewModelImpl(
  private val contentTracker: ContentV2Tracker
) : BannerVideoViewModel {

  private val bannerVideoData = MutableLiveData<BannerItem.Video>()

  override val bannerVideo: MutableLiveData<BannerItem.Video>
    get() = bannerVideoData

  override fun showBannerVideo(bannerVideo: BannerItem.Video) {
    // Without "this.", the name would resolve to the parameter, which shadows the property.
    this.bannerVideo.setValue(bannerVideo)
  }

  override fun onBannerVideoClicked(bannerVideo: BannerItem.Video, deepLinkAction: DeepLinkAction) {
    contentTracker.trackContentClick(bannerVideo.title, "video - ${bannerVideo.actionType}")
    // The click is tracked even when the deep link is null.
    bannerVideo.deepLink?.let { deepLink ->
      deepLinkAction.onDeepLink(deepLink)
    }
  }
}
