/*
 * Builds a one-time WorkManager request that runs PlpItemClickedEventWorker, with the Klevu
 * attributes copied into its input data. The request is only built here; the caller must enqueue
 * it.
 */
package com.obvador.app.client.product.list.domain.factory

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import com.obvador.app.client.product.list.domain.worker.PlpItemClickedEventWorker

class PlpItemClickedWorkRequestFactoryImpl : PlpItemClickedWorkRequestFactory {

    override fun createWorkRequest(klevuAttributes: Map<String, Any>): WorkRequest {
        return OneTimeWorkRequest.Builder(PlpItemClickedEventWorker::class.java).apply {
            // WorkManager Data takes only primitives, strings and their arrays, and it caps the
            // total size. An attribute outside these rules makes this line throw.
            Data.Builder().putAll(klevuAttributes).build().also { setInputData(it) }
        }.build()
    }
}
