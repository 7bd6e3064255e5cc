/*
 * Assembles the complete domain AppStyle from the stored style by handing each section of its data
 * to a dedicated injected mapper. Element data supplies colors, contrasting colors, font sizes,
 * font families and the asset set. Component data supplies buttons, toolbar, tab control, page
 * control, pricing and promotion banners. The element asset set is passed along to the font
 * family, button, pricing and promotion bar mappers.
 */
package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyle
import com.obvador.platform.appstyle.domain.model.AppStyle

/**
 * Every dependency is typed by its interface, so a section mapper can be swapped without changing
 * this assembly.
 */
internal class LocalToDomainAppStyleMapper(
    private val localToDomainAppStyleColorsMapper: ColorsMapper,
    private val localToDomainAppStyleFontStylesMapper: FontStyleMapper,
    private val localToDomainAppStyleFontFamiliesMapper: TextMapper,
    private val localToDomainAppStylePoqButtonsMapper: ButtonsMapper,
    private val localToDomainAppStylePoqAppStyleToolbarMapper: ToolbarMapper,
    private val localToDomainAppStylePoqAppStyleTabBarMapper: TabControlMapper,
    private val localToDomainAppStylePoqAppStylePagerIndicatorMapper: PageControlMapper,
    private val localToDomainAppStylePoqAppStylePricingMapper: PricingMapper,
    private val localToDomainAppStylePoqAppStylePromotionBarsMapper: PromotionBarsMapper
) : AppStyleMapper {

    override fun map(localAppStyle: LocalAppStyle): AppStyle =
        localAppStyle.data.let {

            // The palette is built first and kept in a local value because the toolbar mapper
            // takes it as input. This way colors are mapped once, and the toolbar receives the
            // same palette object that AppStyle holds.
            val colorPalette = localToDomainAppStyleColorsMapper.map(
                it.element.color,
                it.element.contrastingColor
            )

            // Apart from the toolbar's use of the palette, the sections do not read each other's
            // results, so their order inside the constructor call carries no dependency.
            AppStyle(
                colors = colorPalette,
                fontStyles = localToDomainAppStyleFontStylesMapper.map(it.element.fontStyle),
                fontFamilies = localToDomainAppStyleFontFamiliesMapper.map(it.element.asset, it.element.fontFamily),
                buttons = localToDomainAppStylePoqButtonsMapper.map(it.component.button, it.element.asset),
                toolbar = localToDomainAppStylePoqAppStyleToolbarMapper.map(it.component.bar.toolbar, colorPalette),
                tabBar = localToDomainAppStylePoqAppStyleTabBarMapper.map(it.component.bar.tabControl),
                pagerIndicator = localToDomainAppStylePoqAppStylePagerIndicatorMapper.map(it.component.pageControl),
                pricing = localToDomainAppStylePoqAppStylePricingMapper.map(it.component.pricing, it.element.asset),
                promotionBars = localToDomainAppStylePoqAppStylePromotionBarsMapper.map(it.component.promoBanner, it.element.asset)
            )
        }
}
