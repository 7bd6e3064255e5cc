package com.quatato.android.infrastructure.server.entitys

/**
 * An asset's content: the web tag URL to open.
 */
class Content(val webOneTagUrl: String?)
