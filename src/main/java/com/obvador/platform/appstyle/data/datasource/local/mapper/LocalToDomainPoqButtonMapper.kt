/*
 * Turns one locally defined button into a PoqButton. It converts each color string through
 * ColorHelper.checkValue and resolves the label font to a font resource id through the Context, so
 * that font must be packaged in the app.
 */
package com.obvador.platform.appstyle.data.datasource.local.mapper

import android.content.Context
import com.obvador.platform.appstyle.data.datasource.local.getFontResourceId
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStylePoqButton
import com.obvador.platform.appstyle.domain.model.button.PoqButton
import com.obvador.platform.appstyle.domain.model.button.PoqAppStyleButtonText
import com.obvador.platform.appstyle.domain.model.color.ColorHelper

/**
 *
 * This class is the mapper that represents the mapper to transform local model poq button to button style
 *
 * @property context used to find a font resource
 */
class LocalToDomainPoqButtonMapper(private val context: Context) : PoqButtonMapper {

    /**
     * The normal-state background color must be non-null, otherwise the !! throws. A missing
     * disabled background stays null, while the disabled text color is always converted. The label
     * font name must be a key of assets.font, and the part of the file name before the first dot
     * is looked up as a font resource.
     */
    override fun map(localPoqButton: LocalAppStylePoqButton, assets: LocalAppStyleAsset): PoqButton =
        PoqButton(
            color = ColorHelper.checkValue(localPoqButton.state.normal.backgroundColor!!),
            disabledColor = localPoqButton.state.disabled.backgroundColor?.let { ColorHelper.checkValue(it) },
            cornerRadius = localPoqButton.cornerRadius,
            text = PoqAppStyleButtonText(
                size = localPoqButton.label.font.size,
                fontRes = context.getFontResourceId(assets, localPoqButton.label.font.name),
                color = ColorHelper.checkValue(localPoqButton.label.color),
                disabledColor = ColorHelper.checkValue(localPoqButton.state.disabled.color)
            )
        )
}
