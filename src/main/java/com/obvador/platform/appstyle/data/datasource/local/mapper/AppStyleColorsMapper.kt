/*
 * Builds the domain color palette from the stored style colors and a separate map of contrasting
 * colors keyed by name. Each base color goes through the injected variant mapper. Each paired "on"
 * color is looked up by its fixed key and passed through ColorHelper.checkValue.
 */
package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleColors
import com.obvador.platform.appstyle.domain.model.color.ColorHelper
import com.obvador.platform.appstyle.domain.model.color.PoqColors

/**
 * Holds no state of its own; the injected ColorMapper converts every base color the same way.
 */
internal class AppStyleColorsMapper(private val localToDomainAppStyleColorVariantMapper: ColorMapper) : ColorsMapper {

    /**
     * The contrasting map must hold all eight keys: onPrimary, onSecondary, onSuccess, onInfo,
     * onWarning, onError, onDark and onLight. If any key is missing, its !! throws a
     * NullPointerException before PoqColors is built. Extra keys are ignored, and systemClear and
     * systemRed take no contrasting entry.
     */
    override fun map(color: LocalAppStyleColors, contrastingColor: Map<String, String>): PoqColors =
        PoqColors(
            primary = localToDomainAppStyleColorVariantMapper.map(color.primary),
            onPrimary = ColorHelper.checkValue(contrastingColor["onPrimary"]!!),
            secondary = localToDomainAppStyleColorVariantMapper.map(color.secondary),
            onSecondary = ColorHelper.checkValue(contrastingColor["onSecondary"]!!),
            success = localToDomainAppStyleColorVariantMapper.map(color.success),
            onSuccess = ColorHelper.checkValue(contrastingColor["onSuccess"]!!),
            info = localToDomainAppStyleColorVariantMapper.map(color.info),
            onInfo = ColorHelper.checkValue(contrastingColor["onInfo"]!!),
            warning = localToDomainAppStyleColorVariantMapper.map(color.warning),
            onWarning = ColorHelper.checkValue(contrastingColor["onWarning"]!!),
            error = localToDomainAppStyleColorVariantMapper.map(color.error),
            onError = ColorHelper.checkValue(contrastingColor["onError"]!!),
            dark = localToDomainAppStyleColorVariantMapper.map(color.dark),
            onDark = ColorHelper.checkValue(contrastingColor["onDark"]!!),
            light = localToDomainAppStyleColorVariantMapper.map(color.light),
            onLight = ColorHelper.checkValue(contrastingColor["onLight"]!!),
            systemClear = localToDomainAppStyleColorVariantMapper.map(color.systemClear),
            systemRed = localToDomainAppStyleColorVariantMapper.map(color.systemRed),
        )
}
