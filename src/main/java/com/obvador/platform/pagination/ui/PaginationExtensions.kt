package com.obvador.platform.pagination.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

/**
 * Checks if initial load has returned an empty result.
 */
val LazyPagingItems<*>.isEmpty: Boolean
    get() = loadState.append.endOfPaginationReached && loadState.prepend.endOfPaginationReached && loadState.refresh is LoadState.NotLoading && (itemCount == 0)

/**
 * Checks if initial load has returned an error.
 */
val LazyPagingItems<*>.isError: Boolean
    get() = loadState.refresh is LoadState.Error

/**
 * Checks if initial load is loading.
 */
val LazyPagingItems<*>.isLoading: Boolean
    get() = loadState.refresh is LoadState.Loading

/**
 * Shows the correspondent view for prepends load state.
 *
 * @param loadState: Pagination load state to check.
 */
@Composable
fun prependStateItems(
    loadState: CombinedLoadStates,
    modifier: Modifier = Modifier,
    retry: () -> Unit
) = with(loadState) {
    // Only Loading and Error draw something. NotLoading, including end of pagination, adds no
    // item.
    when (prepend) {
        // Loading is matched by equality, while Error is matched by type because it carries its
        // throwable.
        LoadState.Loading -> PaginationLoadingItem(modifier)

        is LoadState.Error -> PaginationErrorItem(
            modifier = modifier,
            retry = retry
        )

        else -> Unit
    }
}

/**
 * Shows the correspondent view for appends load state.
 *
 * @param loadState: Pagination load state to check.
 */
@Composable
fun appendStateItems(
    loadState: CombinedLoadStates,
    modifier: Modifier = Modifier,
    retry: () -> Unit
) = with(loadState) {
    // Refresh errors are not handled here; screens check isError for those. This covers only
    // trailing page loads.
    when (append) {
        LoadState.Loading -> PaginationLoadingItem(modifier)

        is LoadState.Error -> PaginationErrorItem(
            modifier = modifier,
            retry = retry
        )

        else -> Unit
    }
}
