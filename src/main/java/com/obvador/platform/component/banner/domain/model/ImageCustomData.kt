package com.obvador.platform.component.banner.domain.model

/**
 * Custom data a client attaches to an image banner.
 */
interface ImageCustomData
