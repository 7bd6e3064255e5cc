/*
 * Saves a search item to the history after mapping it through DomainMapper, then trims the
 * history.
 */
package com.obvador.app.platform.domain.interactor.search

import com.obvador.app.platform.domain.mapper.DomainMapper
import com.obvador.app.platform.domain.repository.SearchRepository
import io.reactivex.Completable
import javax.inject.Inject

/**
 * UseCase to save a search item into the history.
 */
class SaveSearchItemUseCase @Inject constructor(private val removeOldestHistoryPredictionUseCase: RemoveOldestHistoryPredictionUseCase, private val searchRepository: SearchRepository, private val historyPredictionMapper: DomainMapper) {

    /**
     * Save a search item into the history.
     */
    fun saveSearchItem(searchItem: com.obvador.app.platform.domain.product.search.models.SearchItem): Completable {
        // concatArray subscribes to the trim only after the save completes, and an error from the
        // save ends the chain before the trim runs; historyPredictionMapper.map runs as soon as
        // saveSearchItem is called, not on subscription.
        return Completable.concatArray(searchRepository.saveSearchItem(historyPredictionMapper.map(searchItem)),
                removeOldestHistoryPredictionUseCase.execute())
    }

}
