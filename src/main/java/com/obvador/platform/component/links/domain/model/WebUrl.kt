/*
 * Pairs a raw web URL string with optional, untyped custom data.
 */
package com.obvador.platform.component.links.domain.model

data class WebUrl(val url: String, val customData: Any?)
