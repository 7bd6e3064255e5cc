package com.obvador.app.platform.domain.interactor.search

import com.obvador.app.platform.domain.repository.SearchRepository
import io.reactivex.Completable
import javax.inject.Inject

/**
 * UseCase to save a search keyword into the history.
 */
class SaveSearchKeywordUseCase @Inject constructor(private val removeOldestHistoryPredictionUseCase: RemoveOldestHistoryPredictionUseCase, private val searchRepository: SearchRepository) {

    /**
     * Save a search keyword as a new item in the history.
     */
    fun saveKeyword(keyword: String): Completable {
        // concatArray runs these in order, so the trim sees the newly saved keyword. If saving
        // fails, the trim is skipped.
        return Completable.concatArray(searchRepository.saveKeyword(keyword),
                removeOldestHistoryPredictionUseCase.execute())
    }

}
