package com.quatato.android.infrastructure.server.entitys

import com.quatato.ActionResponse

/**
 * An asset's content: the web tag URL to open, or the in-app notification to show (its text, its
 * background colour as "#RRGGBB", the milliseconds it stays on screen, none or 0 to stay until the
 * user acts, the data its responses are tracked with, and the responses its button acts on).
 */
class Content(
    val webOneTagUrl: String?,
    val title: String?,
    val message: String?,
    val buttonText: String?,
    val backgroundColor: String?,
    val dismissDelay: Long?,
    val trackingData: String?,
    val responses: Array<ActionResponse>?
)
