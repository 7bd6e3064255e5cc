/*
 * Exposes an image banner and its title as observable LiveData, and handles showing the banner and
 * clicking it, passing any deep link to the given DeepLinkAction.
 */
package com.obvador.app.platform.presentation.main.banners.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction
import com.obvador.platform.view.content.banner.model.BannerItem

interface BannerContentViewModel {

  val bannerContent: LiveData<BannerItem.Image>

  val title: LiveData<String>

  fun showBanner(uiBannerContent: BannerItem.Image)

  fun onBannerClicked(uiBannerContent: BannerItem.Image, deepLinkAction: DeepLinkAction)
}
