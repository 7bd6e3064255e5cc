/*
 * Closed set of two background variants: light or dark.
 */
package com.obvador.app.platform.domain.models

sealed class Background {
    object Light : Background()
    object Dark : Background()
}
