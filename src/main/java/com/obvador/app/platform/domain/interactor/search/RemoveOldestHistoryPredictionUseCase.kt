package com.obvador.app.platform.domain.interactor.search

import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.domain.repository.SearchRepository
import io.reactivex.Completable
import javax.inject.Inject

/**
 * UseCase to remove the oldest search prediction from the history.
 */
class RemoveOldestHistoryPredictionUseCase @Inject constructor(private val searchRepository: SearchRepository) {

    /**
     * Remove the oldest search prediction if the history amount is greater than the defined maximum.
     */
    fun execute(): Completable {
        // Reads the whole history once and then decides whether to remove an entry.
        return searchRepository.getSearchHistory().flatMapCompletable { searchItems ->
            if (isHistoryOverLimit(searchItems)) {
                // Removes one entry per call. With 7 items, one call leaves 6, which is still over
                // the limit.
                searchRepository.removeOldestHistoryPrediction()
            } else {
                Completable.complete()
            }
        }
    }

    /**
     * The history is over the limit when it holds more than MAX_HISTORY_INSTANCES items.
     */
    private fun isHistoryOverLimit(searchItems: List<SearchItem>): Boolean {
        // Strictly greater: 5 items are kept, and a 6th triggers a removal.
        return searchItems.size > MAX_HISTORY_INSTANCES
    }

    private companion object {
        /**
         * Maximum number of history items kept before the oldest is removed.
         */
        const val MAX_HISTORY_INSTANCES = 5
    }
}
