/*
 * Koin definition building a GlideImageLoader from the String registered under
 * userAgentImagesRequestName, which this module does not declare, so another loaded module must
 * supply it.
 */
package com.obvador.app.platform.di

import com.obvador.platform.core.ui.GlideImageLoader
import com.obvador.platform.core.ui.ImageLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object UserAgentImagesFactory : Function2<Scope, ParametersHolder, ImageLoader> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageLoader =
        GlideImageLoader(scope.get<String>(named("userAgentImagesRequestName")))
}
