package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleFontStyles
import com.obvador.platform.appstyle.domain.model.text.PoqFontStyles

internal class AppStyleFontStylesMapper : FontStyleMapper {

    /**
     * Only the size of each text style reaches the domain model; any other field on a local style
     * entry is dropped here.
     */
    override fun map(fontStyle: LocalAppStyleFontStyles): PoqFontStyles =
        PoqFontStyles(
            largeTitle = fontStyle.largeTitle.size,
            title1 = fontStyle.title1.size,
            title2 = fontStyle.title2.size,
            title3 = fontStyle.title3.size,
            headline = fontStyle.headline.size,
            callout = fontStyle.callout.size,
            subhead = fontStyle.subhead.size,
            body = fontStyle.body.size,
            footnote = fontStyle.footnote.size,
            caption1 = fontStyle.caption1.size,
            caption2 = fontStyle.caption2.size,
        )
}
