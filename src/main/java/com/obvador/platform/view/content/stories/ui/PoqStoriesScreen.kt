/*
 * Composes the current card of one story inside a Box, whose later children draw on top. The
 * layers are the card image, then two invisible tap halves, then the progress bars and top bar,
 * and last the card's action button.
 */
package com.obvador.platform.view.content.stories.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.obvador.platform.core.ui.compose.image.PoqImage
import com.obvador.platform.core.ui.compose.paddingDefault
import com.obvador.platform.view.content.stories.model.StoryCard
import com.obvador.platform.view.content.stories.model.UiStoriesState

/**
 * [StoriesScreenComponent] implementation: the current card's image under the story's progress and
 * top bar, a tap on the left or the right half for the previous or the next card, and the card's
 * action at the bottom. Video cards are not played.
 */
open class PoqStoriesScreen : StoriesScreenComponent {

    /**
     * @see StoriesScreenComponent.renderScreen
     */
    @Composable
    override fun renderScreen(
        uiStoriesState: UiStoriesState,
        progress: Float,
        closeAction: () -> Unit,
        imageReady: (String) -> Unit,
        onClickAction: () -> Unit,
        onClickBack: () -> Unit,
        onClickForward: () -> Unit,
        durationCallback: (String, Long) -> Unit,
        isPlayingCallback: (String, Boolean) -> Unit,
        reset: (() -> Unit) -> Unit
    ) {
        // Nothing is drawn while the state holds no story.
        val story = uiStoriesState.uiStory ?: return
        val card = story.currentCard
        Box(Modifier.fillMaxSize()) {
            // Cards of other kinds draw no background and never call imageReady.
            if (card is StoryCard.Image) {
                // The card's timer starts once its image is shown.
                PoqImage(
                    modifier = Modifier.fillMaxSize(),
                    url = card.imageUrl,
                    contentScale = ContentScale.Crop,
                    onSuccess = { imageReady(card.id) }
                )
            }
            Row(Modifier.fillMaxSize()) {
                // Equal weights split the width in half: on a 1080 px wide screen, a tap at x 400
                // goes to onClickBack and one at x 700 goes to onClickForward.
                Box(Modifier.weight(1f).fillMaxHeight().clickable(onClick = onClickBack))
                Box(Modifier.weight(1f).fillMaxHeight().clickable(onClick = onClickForward))
            }
            // Drawn after the Row, so the progress bars and top bar appear over the tap halves.
            Column(Modifier.fillMaxWidth()) {
                StoriesProgressIndicator(
                    modifier = Modifier.fillMaxWidth().padding(paddingDefault),
                    progress = progress,
                    count = story.numberOfCards,
                    index = card.index
                )
                StoriesTopBar(uiStory = story, closeAction = closeAction)
            }
            // No button is drawn without an action; onClickAction gets no arguments, so the caller
            // must know which card is current.
            card.action?.let { action ->
                StoriesAction(
                    modifier = Modifier.align(Alignment.BottomCenter).padding(paddingDefault),
                    label = action.label,
                    onClick = onClickAction
                )
            }
        }
    }
}
