/*
 * Contract for a stream of the stories recorded as seen.
 */
package com.obvador.platform.component.stories.domain.interactor

import kotlinx.coroutines.flow.Flow

interface ObserveStoriesSeen {

    operator fun invoke(): Flow<List<StorySeen>>
}
