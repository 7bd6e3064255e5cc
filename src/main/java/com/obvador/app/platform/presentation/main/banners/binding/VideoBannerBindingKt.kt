/*
 * Lets a VideoBannerView take a nullable banner, calling setUp only when one is given.
 */
package com.obvador.app.platform.presentation.main.banners.binding

import com.obvador.app.platform.presentation.main.banners.view.VideoBannerView
import com.obvador.platform.view.content.banner.model.BannerItem

fun VideoBannerView.bindBanner(banner: BannerItem.Video?) {
    banner?.run { this@bindBanner.setUp(this) }
}
