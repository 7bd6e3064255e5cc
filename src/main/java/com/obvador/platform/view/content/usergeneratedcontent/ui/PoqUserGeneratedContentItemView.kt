package com.obvador.platform.view.content.usergeneratedcontent.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.obvador.platform.core.ui.compose.image.PoqImage
import com.obvador.platform.core.ui.compose.paddingDefault
import com.obvador.platform.view.content.usergeneratedcontent.R
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcMedia

/**
 * Default renderer of one post on the details screen: the media, its author and caption, and a button to shop the
 * products it shows. It reaches callers through the UserGeneratedContentItemView interface.
 */
internal class PoqUserGeneratedContentItemView : UserGeneratedContentItemView {
    @Composable
    override fun renderItem(
        modifier: Modifier,
        item: UgcMedia,
        isSelected: Boolean,
        isMuted: Boolean,
        onClick: () -> Unit
    ) {
        Box(modifier = modifier.fillMaxSize().testTag(item.id)) {
            PoqImage(modifier = Modifier.fillMaxSize(), url = item.mediaUrl)
            // The details are shown only when the caller asks for them.
            if (isSelected) {
                Column(modifier = Modifier.align(Alignment.BottomStart).padding(paddingDefault())) {
                    Text(text = item.user.username, color = Color.White)
                    Text(text = item.caption, color = Color.White)
                    if (item.productIds.isNotEmpty()) {
                        Button(onClick = onClick) { Text(text = stringResource(id = R.string.ugc_shop)) }
                    }
                }
            }
        }
    }
}
