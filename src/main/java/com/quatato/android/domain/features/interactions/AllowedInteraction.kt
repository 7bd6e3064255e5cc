/*
 * Wraps one regex pattern held as text; the value may be null.
 */
package com.quatato.android.domain.features.interactions

data class AllowedInteraction(val regex: String?)
