package com.obvador.platform.core.ui.compose.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.koin.java.KoinJavaComponent

/**
 * Loading shimmer composable that delegates rendering to the [ShimmerRenderer]
 * resolved from the Koin root scope.
 */
@Composable
fun LoadingShimmer(
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Resolved on every recomposition; Koin throws if no ShimmerRenderer is bound. enabled
    // defaults to true.
    KoinJavaComponent.getKoin().get<ShimmerRenderer>()
        .renderShimmer(modifier, enabled)
}
