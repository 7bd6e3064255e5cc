package com.obvador.platform.view.content.usergeneratedcontent.view

import com.obvador.platform.core.ui.CoreFragment
import com.obvador.platform.core.ui.CoreFragmentFactory

/**
 * Class used to inject the [UserGeneratedContentDetailsFragment] inside the view model
 */
internal class DetailsFragmentProvider(
    private val fragment: UserGeneratedContentDetailsFragment
) : CoreFragmentFactory {

    /**
     * Always returns the wrapped fragment instance; no new fragment is ever created.
     */
    override fun invoke(): CoreFragment {
        return fragment
    }
}
