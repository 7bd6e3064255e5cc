package com.obvador.platform.view.content.usergeneratedcontent.view

import com.obvador.platform.core.ui.CoreFragment
import com.obvador.platform.core.ui.CoreFragmentFactory

/**
 * Class used to inject the [ReportUserGeneratedContentFragment] inside the view model
 */
internal class ReportFragmentProvider(
    private val fragment: ReportUserGeneratedContentFragment
) : CoreFragmentFactory {

    /**
     * Always returns the wrapped fragment instance; no new fragment is ever created.
     */
    override fun invoke(): CoreFragment {
        return fragment
    }
}
