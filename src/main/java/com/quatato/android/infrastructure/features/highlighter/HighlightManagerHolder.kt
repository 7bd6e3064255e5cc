package com.quatato.android.infrastructure.features.highlighter

import com.quatato.highlight.HighlightManager2

/**
 * The highlight manager of the activity the highlighter is attached to, if any.
 */
object HighlightManagerHolder {
    @JvmStatic
    var highlightManager: HighlightManager2? = null
}
