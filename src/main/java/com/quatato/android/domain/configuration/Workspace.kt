package com.quatato.android.domain.configuration

/**
 * Wraps a workspace identifier string in its own value-compared type.
 */
data class Workspace(val id: String)
