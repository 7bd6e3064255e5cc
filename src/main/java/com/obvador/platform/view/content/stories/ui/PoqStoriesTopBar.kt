/*
 * Renders the top bar of a story view as a transparent, flat app bar that shows the story's image,
 * its title and a close button, from left to right. render builds the bar and calls the three
 * protected open RowScope helpers in that order, so a subclass can override any one of them on its
 * own. The image shape depends on the story kind, and the title and icon share the app style's
 * primary base color.
 */
package com.obvador.platform.view.content.stories.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.obvador.platform.core.ui.compose.AppStyleHolder.appStyleLocal
import com.obvador.platform.core.ui.compose.paddingDefault
import com.obvador.platform.core.ui.compose.toComposeColor
import com.obvador.platform.core.ui.compose.button.PoqIconButton
import com.obvador.platform.core.ui.compose.image.PoqImage
import com.obvador.platform.view.content.stories.R
import com.obvador.platform.view.content.stories.model.StoryItem

/**
 * [PoqStoriesTopBarComponent] implementation that displays the story's image, title and a close button
 */
open class PoqStoriesTopBar : PoqStoriesTopBarComponent {
    /**
     * @see PoqStoriesTopBarComponent.render
     */
    @Composable
    override fun render(
        uiStory: StoryItem,
        modifier: Modifier,
        closeAction: () -> Unit
    ) {
        // The transparent background and zero elevation let the story content behind the bar show
        // through without a shadow.
        TopAppBar(
            modifier = modifier,
            backgroundColor = Color.Transparent,
            elevation = 0.dp
        ) {
            // The call order sets the left-to-right layout, and the weighted title fills the gap,
            // which pushes the close button to the end.
            renderImage(uiStory)
            renderTitle(uiStory.title)
            renderCloseButton(closeAction)
        }
    }

    /**
     * Render the stories image depending on its type (circular o square)
     * @param uiStory: The story to render
     */
    @Composable
    protected open fun RowScope.renderImage(
        uiStory: StoryItem
    ) {
        val imageUrl = uiStory.imageUrl
        // Both shapes share this height, and the square variant derives its width from it.
        val size = 24.dp

        // This when is an expression with no else branch, so it must cover every StoryItem
        // subtype, and a new subtype needs its own branch here.
        val imageModifier = when (uiStory) {
            is StoryItem.CircularStories -> {
                // The padding comes before clip, so the spacing sits outside the clipped circle.
                Modifier
                    .padding(horizontal = paddingDefault)
                    .clip(CircleShape)
                    .size(size)
            }
            is StoryItem.SquareStories -> {
                // The width scales with the aspect ratio: a ratio of 1.5 gives 1.5 × 24dp = 36dp
                // wide by 24dp high.
                Modifier
                    .padding(horizontal = paddingDefault)
                    .clip(RoundedCornerShape(4.dp))
                    .width(uiStory.aspectRatio * size)
                    .height(size)
            }
        }

        PoqImage(
            modifier = imageModifier,
            url = imageUrl
        )
    }

    /**
     * Render a title
     * @param title: The string text to show as title
     */
    @Composable
    protected open fun RowScope.renderTitle(
        title: String
    ) {
        // The weight takes the leftover row width, and a single ellipsized line keeps a long title
        // from crowding out the close button.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = appStyleLocal.current.colors.primary.base.toComposeColor(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.body1.copy(
                fontWeight = FontWeight.Bold
            )
        )
    }

    /**
     * Render a close button
     * @param closeAction: The action to perform when the button is pressed
     */
    @Composable
    protected open fun RowScope.renderCloseButton(
        closeAction: () -> Unit
    ) {
        // The caller's closeAction is passed through as onClick unchanged, and the description
        // comes from a string resource.
        PoqIconButton(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(id = R.string.content_stories_close_content),
            tint = appStyleLocal.current.colors.primary.base.toComposeColor(),
            onClick = closeAction
        )
    }
}
