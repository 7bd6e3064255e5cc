/*
 * Marker interface that lets implementers use Koin lookups through KoinComponent.
 */
package com.obvador.platform.core.ui.compose

import org.koin.core.component.KoinComponent

interface KoinAware : KoinComponent
