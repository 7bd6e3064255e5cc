package com.quatato.android.infrastructure.server.entitys

/**
 * Content the server sends for a point of the app; data holds it in the given MIME type.
 */
data class Optimizations(
    val data: String?,
    val path: String?,
    val responseId: String?,
    val dataMimeType: String?,
    val directives: String?,
    val name: String?,
    val viewpoint: Viewpoint?
) {
    data class Viewpoint(val name: String?, val id: String?)
}
