/*
 * Contract for drawing a single UgcMedia item, with its selection and mute state supplied by the
 * caller.
 */
package com.obvador.platform.view.content.usergeneratedcontent.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcMedia

interface UserGeneratedContentItemView: KoinAware {
    /**
     * isSelected and isMuted come in as plain values, so the caller owns that state and recomposes
     * the item when either one changes.
     */
    @Composable
    fun renderItem(
        modifier: Modifier,
        item: UgcMedia,
        isSelected: Boolean,
        isMuted: Boolean,
        onClick: () -> Unit
    )
}
