/*
 * Contract for recording that a story has been seen.
 */
package com.obvador.platform.component.stories.domain.interactor

interface MarkStorySeen {

    suspend fun markSeen(storySeen: StorySeen)
}
