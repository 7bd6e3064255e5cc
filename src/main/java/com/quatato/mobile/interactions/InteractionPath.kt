package com.quatato.mobile.interactions

import java.net.URI

/**
 * The path an interaction is tracked under, such as "/home".
 */
data class InteractionPath(val uri: URI)
