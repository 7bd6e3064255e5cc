/*
 * Decides whether the empty screen is VISIBLE or GONE from four nullable flags. It shows only when
 * loading and error are both false and the content is empty or the list has ended.
 */
package com.obvador.platform.view.swipetolike.ui

import android.view.View
import com.obvador.core.ui.view.screen.EmptyScreen

internal fun EmptyScreen.setEmptyScreenVisibility(
    isLoadingFirstPage: Boolean?,
    isEmptyContent: Boolean?,
    isEndOfList: Boolean?,
    isError: Boolean?
) {
    val shouldShowEmptyScreenContainer = when {
        // A null flag counts as loading or error. For example, isLoadingFirstPage = null hides the
        // screen even when isEmptyContent is true.
        isLoadingFirstPage != false || isError != false -> false
        isEmptyContent == true || isEndOfList == true -> true
        else -> false
    }
    visibility = when {
        shouldShowEmptyScreenContainer -> View.VISIBLE
        else -> View.GONE
    }
}
