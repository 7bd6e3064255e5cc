/*
 * A SwipeRefreshLayout whose spinner cycles through the four swipe_refresh colors from CoreColors.
 * The colors are set at construction, so every instance uses the same scheme.
 */
package com.obvador.app.platform.view.common

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvador.core.presentation.CoreColors

class PoqSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    init {
        setColorSchemeResources(
                CoreColors.swipe_refresh_first,
                CoreColors.swipe_refresh_second,
                CoreColors.swipe_refresh_third,
                CoreColors.swipe_refresh_fourth)
    }
}
