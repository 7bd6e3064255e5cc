package com.obvador.platform.core.ui.compose.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.settings.CoreSettingsProvider
import org.koin.java.KoinJavaComponent

/**
 * Display a product image.
 *
 * @param modifier to apply to the image.
 * @param url image url to be displayed.
 * @param aspectRatio of the image. Default value from settings.
 */
@Composable
fun display(
    modifier: Modifier = Modifier,
    url: String,
    aspectRatio: Float = CoreSettingsProvider.settings().productImageAspectRatio
    ) { KoinJavaComponent.getKoin().get<PoqProductImageContract>().render(modifier = modifier, url = url, aspectRatio = aspectRatio) }
