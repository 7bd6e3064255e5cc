package com.obvador.platform.appstyle.domain.model

import com.obvador.platform.appstyle.domain.model.bar.AppStyleTabBar
import com.obvador.platform.appstyle.domain.model.bar.AppStyleToolbar
import com.obvador.platform.appstyle.domain.model.button.PoqButtons
import com.obvador.platform.appstyle.domain.model.color.PoqColors
import com.obvador.platform.appstyle.domain.model.pager.AppStylePagerIndicator
import com.obvador.platform.appstyle.domain.model.pricing.AppStylePricing
import com.obvador.platform.appstyle.domain.model.promotion.AppStylePromotionBars
import com.obvador.platform.appstyle.domain.model.text.PoqFontFamilies
import com.obvador.platform.appstyle.domain.model.text.PoqFontStyles

/**
 * Represents the App Style.
 *
 * @property colors              The [PoqColors].
 * @property fontStyles          The [PoqFontStyles].
 * @property fontFamilies        The [PoqFontFamilies].
 * @property buttons             The [PoqButtons].
 * @property toolbar             The [AppStyleToolbar].
 * @property tabBar              The [AppStyleTabBar].
 * @property pagerIndicator      The [AppStylePagerIndicator].
 * @property pricing             The [AppStylePricing].
 * @property promotionBars       The [AppStylePromotionBars].
 */
data class AppStyle(
    val colors: PoqColors,
    val fontStyles: PoqFontStyles,
    val fontFamilies: PoqFontFamilies,
    val buttons: PoqButtons,
    val toolbar: AppStyleToolbar,
    val tabBar: AppStyleTabBar,
    val pagerIndicator: AppStylePagerIndicator,
    val pricing: AppStylePricing,
    val promotionBars: AppStylePromotionBars
)
