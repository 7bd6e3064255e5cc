package com.obvador.core.ui.view.screen

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.ViewDataBinding
import com.obvador.core.presentation.CoreDrawables
import com.obvador.core.presentation.PresentationStrings
import com.obvador.core.presentation.R
import com.obvador.platform.core.ui.inflateBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The defaults give an error icon, message and button text, and the title keeps its ScreenState
 * default. There is no icon setter.
 */
class ErrorScreen(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var state = MutableStateFlow(
        ScreenState(
            icon = AppCompatResources.getDrawable(
                context,
                CoreDrawables.ic_error
            ),
            message = context.getString(PresentationStrings.error_screen_message),
            buttonText = context.getString(PresentationStrings.error_screen_button_text)
        )
    )

    /**
     * This must be inflated before init, which looks up compose_view in this layout.
     */
    protected val binding: ViewDataBinding =
        inflateBinding(this, R.layout.view_error_screen)

    init {
        // The layout must contain compose_view, or this block throws when it reaches the missing
        // view.
        with(findViewById<ComposeView>(R.id.compose_view)!!) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ErrorScreenContent(state = state) }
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
     * Allows to set the action to button.
     * @param clickAction the action when the button is clicked
     */
    fun setButtonAction(clickAction: () -> Unit) =
        state.update { it.copy(buttonAction = clickAction) }
}
