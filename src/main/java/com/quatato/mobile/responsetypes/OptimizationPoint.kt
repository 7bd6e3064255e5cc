/*
 * Flat, all-nullable view of one optimization, with the viewpoint's name and id copied out of its
 * nested object by toOptimizationPoint.
 */
package com.quatato.mobile.responsetypes

data class OptimizationPoint(
    val data: String? = null,
    val path: String? = null,
    val responseId: String? = null,
    val dataMimeType: String? = null,
    val directives: String? = null,
    val name: String? = null,
    val viewPointName: String? = null,
    val viewPointId: String? = null
)
