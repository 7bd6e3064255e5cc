/*
 * Builds the icon button style as a PoqButton whose background colors come from a separately
 * passed button state. Corner radius, label font, label color and disabled text color come from
 * the icon button's own definition. LocalToDomainPoqButtonsMapper passes the secondary button's
 * state here, so icon and secondary buttons share backgrounds.
 */
package com.obvador.platform.appstyle.data.datasource.local.mapper

import android.content.Context
import com.obvador.platform.appstyle.data.datasource.local.getFontResourceId
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleButtonStates
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStylePoqButton
import com.obvador.platform.appstyle.domain.model.button.PoqButton
import com.obvador.platform.appstyle.domain.model.button.PoqAppStyleButtonText
import com.obvador.platform.appstyle.domain.model.color.ColorHelper

/**
 *
 * This class is the mapper that represents the mapper to transform local model poq icon button to button style
 *
 * @property context used to find a font resource
 */
class LocalToDomainPoqIconButtonMapper(private val context: Context) : PoqIconButtonMapper {

    /**
     * The normal background color of secondaryButtonState must be non-null, otherwise the !!
     * throws, and its disabled background becomes null when absent. The icon's own state is used
     * only for the disabled text color, so an icon whose own background differs still gets the
     * secondary background. The label font name must be a key of assets.font.
     */
    override fun map(
        localPoqButton: LocalAppStylePoqButton,
        secondaryButtonState: LocalAppStyleButtonStates,
        assets: LocalAppStyleAsset
    ): PoqButton =
        PoqButton(
            color = ColorHelper.checkValue(secondaryButtonState.normal.backgroundColor!!),
            disabledColor = secondaryButtonState.disabled.backgroundColor?.let { ColorHelper.checkValue(it) },
            cornerRadius = localPoqButton.cornerRadius,
            text = PoqAppStyleButtonText(
                size = localPoqButton.label.font.size,
                fontRes = context.getFontResourceId(assets, localPoqButton.label.font.name),
                color = ColorHelper.checkValue(localPoqButton.label.color),
                disabledColor = ColorHelper.checkValue(localPoqButton.state.disabled.color)
            )
        )
}
