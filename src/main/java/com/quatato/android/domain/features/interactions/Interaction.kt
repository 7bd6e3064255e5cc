/*
 * Wraps a java.net.URI, so each interaction is held as a URI object, not as raw text.
 */
package com.quatato.android.domain.features.interactions

import java.net.URI

data class Interaction(val value: URI)
