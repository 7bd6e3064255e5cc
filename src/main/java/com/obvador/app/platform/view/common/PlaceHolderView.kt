/*
 * A plain view painted with the placeholder background. clipToOutline clips its drawing to the
 * outline, which by default comes from that background.
 */
package com.obvador.app.platform.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.obvador.core.presentation.CoreDrawables

class PlaceHolderView(context: Context, attributes: AttributeSet?) : View(context, attributes) {
    init {
        clipToOutline = true
        background = ContextCompat.getDrawable(context, CoreDrawables.placeholder_background)
    }
}
