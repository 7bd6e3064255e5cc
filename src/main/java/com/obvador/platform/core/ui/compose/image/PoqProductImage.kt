/*
 * Renders a product image through PoqImage, sized by an inverted aspect ratio.
 */
package com.obvador.platform.core.ui.compose.image

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("KDOCExistence")
class PoqProductImage : PoqProductImageContract {

    @Composable
    override fun render(
        modifier: Modifier,
        url: String,
        aspectRatio: Float
    ) {
        // Compose's ratio is width over height, so passing 1.5 yields width/1.5 and a height 1.5
        // times the width.
        PoqImage(modifier =
        modifier.aspectRatio(
            ratio = 1 / aspectRatio
        ),
            url = url
        )
    }
}
