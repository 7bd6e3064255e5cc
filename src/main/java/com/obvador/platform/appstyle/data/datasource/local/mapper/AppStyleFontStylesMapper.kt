/*
 * Copies the size of each named text style from the stored style into the domain font styles, one
 * field per style.
 */
package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleFontStyles
import com.obvador.platform.appstyle.domain.model.text.PoqFontStyles

internal class AppStyleFontStylesMapper : FontStyleMapper {

    /**
     * Only the size of each entry is read, and nothing else is carried over. subhead feeds
     * subheadingSize, the one field whose name differs from its source.
     */
    override fun map(fontStyle: LocalAppStyleFontStyles): PoqFontStyles =
        PoqFontStyles(
            largeTitleSize = fontStyle.largeTitle.size,
            title1Size = fontStyle.title1.size,
            title2Size = fontStyle.title2.size,
            title3Size = fontStyle.title3.size,
            headlineSize = fontStyle.headline.size,
            calloutSize = fontStyle.callout.size,
            subheadingSize = fontStyle.subhead.size,
            bodySize = fontStyle.body.size,
            footnoteSize = fontStyle.footnote.size,
            caption1Size = fontStyle.caption1.size,
            caption2Size = fontStyle.caption2.size,
        )
}
