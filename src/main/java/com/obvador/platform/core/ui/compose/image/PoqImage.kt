package com.obvador.platform.core.ui.compose.image

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.obvador.platform.core.ui.compose.KoinAware

/**
 * Global file that implements as common composable the image abstraction.
 */
interface PoqImage : KoinAware {

    /**
     * Función compose principal.
     * No utilizar de forma directa.
     */
    @Composable
    fun render(
        modifier: Modifier,
        url: String,
        alignment: Alignment,
        contentScale: ContentScale,
        onSuccess: ((Drawable) -> Unit)?,
        onFailure: (() -> Unit)?,
    )
}
