/*
 * Actions the content screen can raise: going back, or a custom event with optional parcelable
 * data.
 */
package com.obvador.platform.view.content.usergeneratedcontent.model

import android.os.Parcelable

sealed interface UserGeneratedContentAction {
    object Back : UserGeneratedContentAction
    data class CustomEvent(
        val customData: Parcelable? = null,
    ) : UserGeneratedContentAction
}
