package com.obvador.platform.component.banner.domain.model

/**
 * Custom data a client attaches to a banner.
 */
interface CustomData
