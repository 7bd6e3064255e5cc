package com.obvador.app.client.domain.interactor.appevent

import com.obvador.app.client.domain.repository.AppEventRepository

import javax.inject.Inject

/**
 * UseCase to check if a app events is set.
 */
class HasAppEvent @Inject constructor(
    private val appEventRepository: AppEventRepository
) {
    /**
     * Check if a event is set
     *
     * @return true if it is set, false otherwise.
     */
    fun isSet(): Boolean =
        !appEventRepository.isStorageEmpty()
}
