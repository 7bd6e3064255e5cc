/*
 * Inflates a themed layout into this frame, then fills its Compose view with a linear or circular
 * update screen. The screenType styled attribute picks which one is shown. Its Compose content is
 * disposed when the view tree's lifecycle is destroyed.
 */
package com.obvador.core.ui.view.screen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.obvador.core.presentation.R
import com.obvador.platform.core.ui.compose.PoqTheme
import com.obvador.platform.core.ui.compose.screen.update.CircularUpdateScreen
import com.obvador.platform.core.ui.compose.screen.update.LinearUpdateScreen
import com.obvador.platform.core.ui.resolveResourceId

open class UpdateScreen(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.UpdateScreen, 0, 0)
        inflateContent()
        // inflateContent must run first, because this view only exists after the layout is
        // inflated.
        with(findViewById<ComposeView>(R.id.update_compose_view)) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.UpdateScreen, 0, 0)
            // With no screenType in the XML this is 0, so the linear screen is shown.
            val screenType = attributeArray.getInteger(R.styleable.UpdateScreen_screenType, 0)

            // screenType is read into a value before this point, so the array can be recycled
            // below before the composition runs.
            setContent {
                PoqTheme {
                    // 0 shows the linear progress screen, 1 the circular one.
                    when (screenType) {
                        // The when has no else branch, so any value other than 0 or 1 shows
                        // nothing inside the theme.
                        0 -> LinearUpdateScreen {}
                        1 -> CircularUpdateScreen {}
                    }
                }
            }
            attributeArray.recycle()
        }
        typedArray.recycle()
    }

    private fun inflateContent() {
        val inflater = LayoutInflater.from(context)
        // attachToRoot true adds the inflated views as children of this frame.
        inflater.inflate(
            resources.resolveResourceId(R.layout.view_update_screen),
            this,
            true
        )
    }
}
