package com.obvador.platform.core.ui.compose.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware

/**
 * Interface for renderers that implement the loading shimmer effect.
 */
interface ShimmerRenderer : KoinAware {
    /**
     * In PoqLoadingShimmer, enabled toggles only the corner clip, not the animation.
     */
    @Composable
    fun renderShimmer(
        modifier: Modifier,
        enabled: Boolean
    )
}
