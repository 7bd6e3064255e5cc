package com.obvador.platform.appstyle.data.datasource.local.mapper

import android.content.Context
import com.obvador.platform.appstyle.data.datasource.local.getFontResourceId
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleFontFamilies
import com.obvador.platform.appstyle.domain.model.text.FontFamily
import com.obvador.platform.appstyle.domain.model.text.PoqFontFamilies

internal class AppStyleFontFamiliesMapper(private val context: Context) : TextMapper {

    /**
     * The first family comes from the body fonts and the second from the header fonts. The order
     * is positional, so swapping the blocks swaps the families. The semibold weight fills
     * mediumFont.
     */
    override fun map(assets: LocalAppStyleAsset, fontFamily: LocalAppStyleFontFamilies): PoqFontFamilies =
        PoqFontFamilies(
            FontFamily(
                regularFont = getFontResourceId(context, assets, fontFamily.body.regular),
                mediumFont = getFontResourceId(context, assets, fontFamily.body.semibold),
                boldFont = getFontResourceId(context, assets, fontFamily.body.bold),
            ),
            FontFamily(
                regularFont = getFontResourceId(context, assets, fontFamily.header.regular),
                mediumFont = getFontResourceId(context, assets, fontFamily.header.semibold),
                boldFont = getFontResourceId(context, assets, fontFamily.header.bold),
            )
        )
}
