package com.obvador.platform.core.ui.compose.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware

/**
 * Contract to display a product image.
 */
@Suppress("KDOCExistence")
interface PoqProductImageContract : KoinAware {

    /**
     * Render product image.
     */
    @Suppress("KDOCExistence")
    @Composable
    fun render(
        modifier: Modifier,
        url: String,
        aspectRatio: Float
    )
}
