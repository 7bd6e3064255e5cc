/*
 * Promotion marker interface that adds no members beyond KoinAware.
 */
package com.obvador.platform.core.ui.compose.promotion

import com.obvador.platform.core.ui.compose.KoinAware

public interface PromotionKoinComponent : KoinAware
