package com.obvador.app.platform.view.contentBlocks.models

import android.content.Context
import com.obvador.app.platform.ResourceIds
import com.obvador.app.platform.util.DisplayUtils

/**
 * A class responsible to retrieve the defined spacing between
 * [com.obvador.app.platform.view.contentBlocks.base.ContentBlockView] elements.
 */
class ContentBlockSpacing {

    companion object {

        /**
         * Cached spacing value.
         */
        private var spacing: Int? = null

        /**
         * Calculate the [spacing] value or use the cached value.
         * @param context [Context]
         * @return [Int] spacing calculated
         */
        fun resolveSpacing(context: Context): Int {
            // Resolved once from the first caller's context and reused for every later call, so
            // later contexts or configuration changes never alter it.
            if (spacing == null) {
                spacing = DisplayUtils.getDimensionPixelSize(
                        context = context,
                        resourceId = ResourceIds.content_block_spacing
                )
            }
            // Non-null here because the branch above assigned it.
            return spacing!!
        }
    }

}
