package com.obvador.platform.view.content.usergeneratedcontent.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import com.obvador.platform.core.ui.compose.paddingDefault
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcMedia
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcScreenState

/**
 * Default renderer of a carousel: the title over a row of the loaded posts. It reaches callers through the
 * UserGeneratedContentCarouselRenderer interface.
 */
internal class PoqUserGeneratedContentCarouselRenderer : UserGeneratedContentCarouselRenderer {
    @Composable
    override fun renderCarousel(
        modifier: Modifier,
        id: String?,
        title: String?,
        state: UgcScreenState,
        onLazyItemChanged: (LazyListState) -> Unit,
        onBooleanChanged: (Boolean) -> Unit,
        itemClicked: (Int, UgcMedia) -> Unit
    ) {
        // Nothing is drawn until loading has attached the posts.
        val data = state as? UgcScreenState.Data ?: return
        val posts = data.pagingItems.collectAsLazyPagingItems()
        val listState = data.listState ?: rememberLazyListState()

        // The caller keeps the row's scroll state and learns whether the carousel has posts to show.
        LaunchedEffect(listState) { onLazyItemChanged(listState) }
        LaunchedEffect(posts.itemCount > 0) { onBooleanChanged(posts.itemCount > 0) }

        Column(modifier = modifier.padding(vertical = paddingDefault())) {
            title?.let {
                Text(modifier = Modifier.padding(paddingDefault()), text = it, style = MaterialTheme.typography.subtitle1)
            }
            LazyRow(state = listState) {
                items(posts.itemCount) { index ->
                    posts[index]?.let { post ->
                        UserGeneratedContentCarouselItem(uiUserGeneratedContentItem = post, onClick = { itemClicked(index, post) })
                    }
                }
            }
        }
    }
}
