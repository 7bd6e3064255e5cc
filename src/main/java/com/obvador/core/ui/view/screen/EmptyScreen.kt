package com.obvador.core.ui.view.screen

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.ViewDataBinding
import com.obvador.core.presentation.PresentationStrings
import com.obvador.core.presentation.R
import com.obvador.platform.core.ui.inflateBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Each setter copies the current ScreenState through update, so a call changes one field and keeps
 * the others.
 */
open class EmptyScreen(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Only the button text gets a default here. The title, message and icon keep the ScreenState
     * defaults.
     */
    private var state = MutableStateFlow(
        ScreenState(
            buttonText = context.getString(PresentationStrings.empty_screen_button_text)
        )
    )

    /**
     * This must be inflated before init, which looks up compose_view in this layout.
     */
    protected val binding: ViewDataBinding =
        inflateBinding(
            this,
            R.layout.view_empty_screen
        )

    init {
        // The layout must contain compose_view, or this block throws when it reaches the missing
        // view.
        with(findViewById<ComposeView>(R.id.compose_view)!!) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The flow itself is passed rather than a snapshot, so setter calls made later still
            // reach the content.
            setContent { EmptyScreenContent(state = state) }
        }
    }

    /**
     * Allows to set text of the title
     * @param title the desired text to display as title
     */
    fun setTitleText(title: String) = state.update { it.copy(title = title) }

    /**
     * Allows to set text of the message
     * @param message the desired text to display as message
     */
    fun setMessageText(message: String) = state.update { it.copy(message = message) }

    /**
     * Allows to set text of the action button
     * @param text the desired text to display button
     */
    fun setButtonText(text: String) = state.update { it.copy(buttonText = text) }

    /**
     * Allows to set the a icon different from the one by default.
     * @param drawable, the custom image.
     */
    fun setIconDrawable(drawable: Drawable) = state.update { it.copy(icon = drawable) }

    /**
     * Allows to set the action to button.
     * @param clickAction the action when the button is clicked
     */
    fun setButtonAction(clickAction: () -> Unit) =
        state.update { it.copy(buttonAction = clickAction) }
}
