/*
 * Declares how a WorkRequest is built from Klevu attributes.
 */
package com.obvador.app.client.product.list.domain.factory

import androidx.work.WorkRequest

interface PlpItemClickedWorkRequestFactory {
    fun createWorkRequest(klevuAttributes: Map<String, Any>): WorkRequest
}
