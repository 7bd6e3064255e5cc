package com.obvador.platform.appstyle.data.datasource.local

import android.content.Context
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset

/**
 * Resolves the font resource id of the asset file mapped to [fontFamily], dropping the file extension
 */
fun Context.getFontResourceId(
    assets: LocalAppStyleAsset,
    fontFamily: String
): Int {
    // Throws if fontFamily has no entry in assets.font. Keeps only the text before the first dot,
    // so "body_bold.ttf" looks up "body_bold". Yields 0 when no font resource has that name.
    return resources.getIdentifier(
        assets.font[fontFamily]!!.substringBefore("."),
        "font",
        packageName
    )
}
