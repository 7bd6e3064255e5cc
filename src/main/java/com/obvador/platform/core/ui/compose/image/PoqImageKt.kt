package com.obvador.platform.core.ui.compose.image

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import org.koin.java.KoinJavaComponent.getKoin

/**
 * Carga una imagen global para toda la aplicación.
 *
 * @param url  url de la imagen.
 * @param modifier Modifier de la imagen.
 * @param alignment  Alignment de la imagen.
 * @param contentScale Content Scale de la imagen.
 * @param onSuccess Listener de request de Glide.
 * @param onFailure Listener de request de Glide.
 */
@Composable
fun PoqImage(
    modifier: Modifier = Modifier,
    url: String,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    onSuccess: ((Drawable) -> Unit)? = null,
    onFailure: (() -> Unit)? = null
) = getKoin().get<PoqImage>().render(
    modifier = modifier,
    url = url,
    alignment = alignment,
    contentScale = contentScale,
    onSuccess = onSuccess,
    onFailure = onFailure
)
