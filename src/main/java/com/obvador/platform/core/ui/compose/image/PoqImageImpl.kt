package com.obvador.platform.core.ui.compose.image

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.RequestBuilder
import com.obvador.platform.core.ui.compose.shimmer.LoadingShimmer

/**
 * Implementation of a global image element.
 */
class PoqImageImpl(private val poqUserAgent: String) : PoqImage {

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    override fun render(
        modifier: Modifier,
        url: String,
        alignment: Alignment,
        contentScale: ContentScale,
        onSuccess: ((Drawable) -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        Box {
            // Remembered so the flag survives recomposition. It starts true, so the shimmer shows
            // until a listener reports success or failure.
            val loading = remember { mutableStateOf(true) }

            // The shimmer shares the Box and the image's modifier, so it covers the same bounds.
            // It leaves the composition once loading turns false.
            if (loading.isLoading()) {
                LoadingShimmer(
                    modifier,
                    false
                )
            }

            /*
                  Glide Usage on layout with transform closure.
               */
            GlideImage(
                model = url.toModel(),
                contentDescription = null,
                modifier = modifier.testTag(url),
                alignment = alignment,
                contentScale = contentScale,
                requestBuilderTransform = {
                    it.frame(0L).addListeners(
                        onSuccess = { drawable ->
                            loading.updateLoading(false)
                            onSuccess?.invoke(drawable)
                        },
                        onFailure = {
                            loading.updateLoading(false)
                            onFailure?.invoke()
                        }
                    )
                }
            )
        }
    }

    /**
     * Updates the loading state.
     */
    private fun MutableState<Boolean>.updateLoading(isLoading: Boolean) {
        value = isLoading
    }

    /**
     * Returns the loading state.
     */
    private fun MutableState<Boolean>.isLoading(): Boolean = value

    /**
     * Maneja la url con un header custom para todas las request de GlideUrl.
     *
     * @receiver URL de conexión.
     * @return Un model url o un string para cargar.
     */
    private fun String.toModel(): Any {
        // Any string starting with http in any case, which also covers https, becomes a GlideUrl
        // carrying the custom User-Agent. Other strings go to Glide unchanged and without the
        // header.
        return if (this.startsWith("https", ignoreCase = true) || this.startsWith("http", ignoreCase = true)) {
            // poqUserAgent is appended to Glide's default User-Agent after one space: a default of
            // "A" and poqUserAgent "B" give "A B".
            GlideUrl(
                this,
                LazyHeaders.Builder().addHeader(
                    "User-Agent",
                    LazyHeaders.Builder().build().headers["User-Agent"] + " $poqUserAgent"
                ).build()
            )
        } else {
            this
        }
    }

    /**
     * Crea un listener de success o failure para la request.
     * En base a los callback definidos inicializa su ejecución.
     */
    private fun RequestBuilder<Drawable>.addListeners(
        onSuccess: ((Drawable) -> Unit)?,
        onFailure: (() -> Unit)?
    ): RequestBuilder<Drawable> {
        // Glide's listener() replaces any listener set earlier on this builder.
        return this.listener(GlideRequestListener(onSuccess, onFailure)) // Success / Failure Listener
    }
}
