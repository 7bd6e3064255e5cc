/*
 * Draws a loading placeholder as an empty Spacer whose background is a gradient that sweeps
 * diagonally and restarts every second. renderShimmer first clips the caller's modifier when
 * enabled is true, then builds the animated brush, then paints it as the background. The enabled
 * flag only decides whether corners are rounded; the animation runs in both cases. Because the
 * brush reads an animated value, the composable recomposes on each animation frame.
 */
package com.obvador.platform.core.ui.compose.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.obvador.core.presentation.CoreColors

/**
 * Loading shimmer implementation.
 *
 * Renders an animated shimmer gradient for loading placeholders:
 * [CoreColors.shimmerBackground] for background, [CoreColors.shimmerHighlight] for highlight.
 * Supports optional rounded corners for shimmer placeholders.
 */
class PoqLoadingShimmer : ShimmerRenderer {

    ///////////////////////////////////////////////////////////////////////////
    // Public functions
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Renders the shimmer composable with optional rounded corners.
     */
    @Composable
    override fun renderShimmer(
        modifier: Modifier,
        enabled: Boolean
    ) {
        // The clip has to be applied before background, because Compose applies modifiers in order
        // and only a background added after the clip is cut to the 10.dp shape.
        val cornerModifier = applyRoundedCorners(enabled, modifier)
        val shimmerBrush = createShimmerBrush()
        Spacer(modifier = cornerModifier.background(brush = shimmerBrush))
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private functions
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Applies rounded corners to the modifier if enabled.
     */
    @Composable
    private fun applyRoundedCorners(enabled: Boolean, modifier: Modifier): Modifier {
        return if (enabled) {
            modifier.clip(RoundedCornerShape(10.dp))
        } else {
            modifier
        }
    }

    /**
     * Creates the shimmer brush with gradient animation.
     */
    @Composable
    private fun createShimmerBrush(): Brush {
        // The five evenly spaced stops put the only highlight at the middle of the gradient line,
        // so it shows as a band with background color on both sides.
        val colors = listOf(
            colorResource(CoreColors.shimmerBackground),
            colorResource(CoreColors.shimmerBackground),
            colorResource(CoreColors.shimmerHighlight),
            colorResource(CoreColors.shimmerBackground),
            colorResource(CoreColors.shimmerBackground)
        )

        val transition = rememberInfiniteTransition()
        // The value rises linearly from 0 to 1000 over 1000 ms, about one unit per millisecond,
        // then jumps back to 0 and repeats.
        val anim by transition.animateFloat(
            initialValue = 0f,
            targetValue = 1000f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000, easing = LinearEasing)
            )
        )

        // The end point moves along the diagonal. At 500 ms it is (500, 500) px, so the highlight
        // band sits near (250, 250); beyond the end point the background color fills the rest.
        return Brush.linearGradient(
            colors = colors,
            start = Offset(0f, 0f),
            end = Offset(anim, anim)
        )
    }
}
