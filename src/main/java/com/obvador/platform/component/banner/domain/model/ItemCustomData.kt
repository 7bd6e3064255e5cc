package com.obvador.platform.component.banner.domain.model

/**
 * Custom data a client attaches to an item of an image carousel.
 */
interface ItemCustomData
