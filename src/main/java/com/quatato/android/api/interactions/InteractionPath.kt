/*
 * Wraps a single URI as a value type with structural equality.
 */
package com.quatato.android.api.interactions

import java.net.URI

data class InteractionPath(val uri: URI)
