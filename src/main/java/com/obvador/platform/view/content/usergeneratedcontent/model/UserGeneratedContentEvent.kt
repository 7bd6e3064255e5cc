/*
 * Outcomes the content screen reports to its host: dismissed, failed with a PoqError, or a custom
 * event with optional data.
 */
package com.obvador.platform.view.content.usergeneratedcontent.model

import android.os.Parcelable
import com.obvador.platform.poqresult.PoqError

sealed interface UserGeneratedContentEvent {
    object Dismissed : UserGeneratedContentEvent
    data class Error(val poqError: PoqError) : UserGeneratedContentEvent
    data class CustomEvent(
        val customData: Parcelable? = null,
    ) : UserGeneratedContentEvent
}
