package com.obvador.platform.component.sort.domain.model

/**
 * Custom data that a client attaches to a [SortOption].
 */
interface SortOptionCustomData
