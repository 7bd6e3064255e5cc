package com.obvador.platform.appstyle.data.datasource.local.mapper

import android.content.Context
import com.obvador.platform.appstyle.data.datasource.local.getFontResourceId
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleLabel
import com.obvador.platform.appstyle.domain.model.color.ColorHelper
import com.obvador.platform.appstyle.domain.model.text.PoqLabelStyle

/**
 *
 * This class is the mapper that represents the mapper to transform local model label to a domain font style model
 *
 * @property context used to find a font resource
 */
class LocalToDomainLabelMapper(private val context: Context) : LabelMapper {

    /**
     * The font lookup throws if the label's font name has no entry in assets.font. If the mapped
     * file has no matching font resource, fontStyleId is 0.
     */
    override fun map(localAppStyleLabel: LocalAppStyleLabel, assets: LocalAppStyleAsset): PoqLabelStyle =
        PoqLabelStyle(
            color = ColorHelper.checkValue(localAppStyleLabel.color),
            size = localAppStyleLabel.font.size,
            fontRes = context.getFontResourceId(assets, localAppStyleLabel.font.name)
        )
}
