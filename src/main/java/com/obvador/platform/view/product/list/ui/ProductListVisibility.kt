package com.obvador.platform.view.product.list.ui

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.obvador.core.ui.view.screen.EmptyScreen
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.core.ui.dpToPx

/**
 * Sets the visibility of the EmptyScreen accordingly with the following conditions:
 *
 * It will be visible if:
 * isLoadingFirstPage is `false` (not loading),
 * isEmptyContent is `true` (there is no content),
 * isError is `false` (there is no error),
 * AND
 * the user has filters selected.
 *
 * Otherwise it is gone.
 * */
fun EmptyScreen.setEmptyScreenVisibility(
    isLoadingFirstPage: Boolean?,
    isEmptyContent: Boolean?,
    selectedFilters: List<FilterOption>?,
    isError: Boolean?
) {
    // A null filter list counts as no filters, the same as an empty one.
    val areFiltersSaved = selectedFilters?.isNotEmpty() == true

    // Each flag must be exactly false or true, so any null hides the screen. This screen needs
    // non-empty filters, which keeps it exclusive with NoSearchResultView.
    val isVisible =
        (isLoadingFirstPage == false && isEmptyContent == true && isError == false && areFiltersSaved)

    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Sets the visibility of the NoSearchResultView accordingly with the following conditions:
 *
 * It will be visible if:
 * isLoadingFirstPage is `false` (not loading),
 * AND
 * isEmptyContent is `true` (there is no content),
 * AND
 * isError is `false` (there is no error),
 * AND
 * the selected filters list is present but empty.
 *
 * Otherwise it is gone.
 * */
fun NoSearchResultView.setNoResultVisibility(
    isLoadingFirstPage: Boolean?,
    isEmptyContent: Boolean?,
    selectedFilters: List<FilterOption>?,
    isError: Boolean?
) {
    // Requires a non-null empty list. A null filter list therefore hides both this view and the
    // EmptyScreen.
    val isVisible =
        isLoadingFirstPage == false &&
            isEmptyContent == true &&
            isError == false &&
            selectedFilters?.isEmpty() == true

    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Sets the visibility of the RecyclerView.
 *
 * It will be visible if:
 * isEmptyContent is `false` (there is content)
 * AND
 * isLoadingFirstPage is `false` (not loading)
 *
 * Otherwise it is gone.
 * */
fun RecyclerView.setRecyclerVisibility(
    isEmptyContent: Boolean?,
    isLoadingFirstPage: Boolean?
) {
    // A null in either flag hides the list. The error state is not consulted here.
    val isVisible = isEmptyContent == false &&
        isLoadingFirstPage == false

    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Updates the elevation of a toolbar and the visibility of this view.
 *
 * If the list is not empty, the toolbar's elevation is set to 0 and this view is visible.
 * If the list is empty or null, the toolbar's elevation is set to 4 dp and this view is gone.
 *
 * @param toolbar The toolbar whose elevation is updated, if any.
 * @param list The list of filter options.
 */
fun View.updateToolbarElevation(toolbar: Toolbar?, list: List<FilterOption>?) {
    // A null list takes the else branch, just as an empty list does.
    if (list?.isNotEmpty() == true) {
        toolbar?.elevation = 0f

        visibility = View.VISIBLE
    } else {
        // The 4 dp value is converted to pixels for the current display density before it is
        // applied.
        toolbar?.elevation = context.dpToPx(4f).toFloat()

        visibility = View.GONE
    }
}
