/*
 * Resolves the font names of the stored style into font resource ids and groups them into a body
 * family and a header family for the domain model.
 */
package com.obvador.platform.appstyle.data.datasource.local.mapper

import android.content.Context
import com.obvador.platform.appstyle.data.datasource.local.getFontResourceId
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleFontFamilies
import com.obvador.platform.appstyle.domain.model.text.FontFamily
import com.obvador.platform.appstyle.domain.model.text.PoqFontFamilies

/**
 * The Context is kept only for the getFontResourceId extension, which is called with the asset set
 * and one font name per weight.
 */
internal class AppStyleFontFamiliesMapper(private val context: Context) : TextMapper {

    /**
     * Argument order matters: the body family is passed first and the header family second. In
     * both families the semibold name fills the mediumFont slot, so each call makes six lookups.
     */
    override fun map(assets: LocalAppStyleAsset, fontFamily: LocalAppStyleFontFamilies): PoqFontFamilies =
        PoqFontFamilies(
            FontFamily(
                regularFont = context.getFontResourceId(assets, fontFamily.body.regular),
                mediumFont = context.getFontResourceId(assets, fontFamily.body.semibold),
                boldFont = context.getFontResourceId(assets, fontFamily.body.bold),
            ),
            FontFamily(
                regularFont = context.getFontResourceId(assets, fontFamily.header.regular),
                mediumFont = context.getFontResourceId(assets, fontFamily.header.semibold),
                boldFont = context.getFontResourceId(assets, fontFamily.header.bold),
            )
        )
}
