/*
 * Exposes a video banner as observable LiveData, takes the banner to show and handles a click on
 * it, passing any deep link to the given DeepLinkAction.
 */
package com.obvador.app.platform.presentation.main.banners.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction
import com.obvador.platform.view.content.banner.model.BannerItem

interface BannerVideoViewModel {

  val bannerVideo: LiveData<BannerItem.Video>

  fun showBannerVideo(bannerVideo: BannerItem.Video)

  fun onBannerVideoClicked(bannerVideo: BannerItem.Video, deepLinkAction: DeepLinkAction)
}
