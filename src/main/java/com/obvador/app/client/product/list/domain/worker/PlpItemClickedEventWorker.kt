/*
 * Runs as a WorkManager job that sends the product-opened event. It reads the request's input data
 * as a map and hands it to the Koin-injected interactor. The PoqResult is then turned into a
 * WorkManager Result, and a Failure ends the work as failed rather than retrying.
 */
package com.obvador.app.client.product.list.domain.worker

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.obvador.app.client.product.list.domain.interactor.SendKlevuProductOpenedEventInteractor
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import org.koin.java.KoinJavaComponent.inject

class PlpItemClickedEventWorker(
    appContext: Context,
    private val workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    /**
     * Koin resolves this lazily on first use inside createWork, so the interactor must be
     * registered in Koin by then.
     */
    private val sendKlevuInteractor: SendKlevuProductOpenedEventInteractor by inject(
        SendKlevuProductOpenedEventInteractor::class.java
    )

    override fun createWork(): Single<Result> {
        val inputData = workerParams.inputData
        // The send result decides whether the work succeeded or failed
        return sendKlevuInteractor.send(klevuAttributes = inputData.keyValueMap).map {
            when (it) {
                is PoqResult.Success -> Result.success()
                is PoqResult.Failure -> Result.failure()
            }
        }
    }
}
